/*
 * Declares the public class servicebkkanmeldung in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicebkkanmeldung {
}
