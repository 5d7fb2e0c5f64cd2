/*
 * Declares the public class payment in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class payment {
}
