/*
 * Declares the public class serviceprocess in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class serviceprocess {
}
