/*
 * Declares the public class servicegetsingelprocess in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicegetsingelprocess {
}
