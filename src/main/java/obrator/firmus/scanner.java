/*
 * Declares the public class scanner in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class scanner {
}
