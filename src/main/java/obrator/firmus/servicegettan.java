/*
 * Declares the public class servicegettan in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicegettan {
}
