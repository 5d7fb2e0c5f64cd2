// Stand-in for the B4A library class anywheresoftware.b4a.agraham.encryption.Base64, written for this project.
package anywheresoftware.b4a.agraham.encryption;

/** Base64 encoding of bytes. */
public class Base64 {
    public String EncodeBtoS(byte[] data, int start, int length) {
        return android.util.Base64.encodeToString(data, start, length, android.util.Base64.NO_WRAP);
    }
}
