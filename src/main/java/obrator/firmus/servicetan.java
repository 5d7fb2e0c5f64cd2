/*
 * Declares the public class servicetan in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicetan {
}
