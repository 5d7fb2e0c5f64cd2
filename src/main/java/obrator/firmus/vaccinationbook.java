/*
 * Declares the public class vaccinationbook in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class vaccinationbook {
}
