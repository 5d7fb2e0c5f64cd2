/*
 * Declares the public class serviceregtan in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class serviceregtan {
}
