/*
 * Declares the public class studentfaq in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class studentfaq {
}
