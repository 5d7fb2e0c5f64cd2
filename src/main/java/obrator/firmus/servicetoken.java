/*
 * Declares the public class servicetoken in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicetoken {
}
