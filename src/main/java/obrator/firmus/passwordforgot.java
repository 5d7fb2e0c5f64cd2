/*
 * Declares the public class passwordforgot in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class passwordforgot {
}
