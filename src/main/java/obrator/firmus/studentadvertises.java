/*
 * Declares the public class studentadvertises in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class studentadvertises {
}
