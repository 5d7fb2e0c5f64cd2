/*
 * Declares the public class servicebarmenia in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicebarmenia {
}
