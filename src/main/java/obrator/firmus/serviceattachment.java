/*
 * Declares the public class serviceattachment in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class serviceattachment {
}
