// Stand-in for the B4A library class anywheresoftware.b4a.agraham.encryption.CipherWrapper, written for this project.
package anywheresoftware.b4a.agraham.encryption;

import java.security.SecureRandom;

/** Only its secure random source is used here. */
public class CipherWrapper {
    /** Cryptographically strong random bytes. */
    public static class SecureRandomWrapper {
        private final SecureRandom random = new SecureRandom();

        public void GetRandomBytes(byte[] fill) {
            random.nextBytes(fill);
        }
    }
}
