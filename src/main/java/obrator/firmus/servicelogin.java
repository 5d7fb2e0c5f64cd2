/*
 * Declares the public class servicelogin in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicelogin {
}
