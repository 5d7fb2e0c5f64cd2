/*
 * Declares the public class vaccination in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class vaccination {
}
