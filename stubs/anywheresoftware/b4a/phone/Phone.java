// Stand-in for the B4A library class anywheresoftware.b4a.phone.Phone, written for this project.
package anywheresoftware.b4a.phone;

/** Facts about the device. */
public class Phone {
    public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }
}
