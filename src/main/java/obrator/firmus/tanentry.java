/*
 * Declares the public class tanentry in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class tanentry {
}
