/*
 * Declares the public class servicepasswordforgot in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicepasswordforgot {
}
