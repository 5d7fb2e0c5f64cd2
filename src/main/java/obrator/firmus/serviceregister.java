/*
 * Declares the public class serviceregister in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class serviceregister {
}
