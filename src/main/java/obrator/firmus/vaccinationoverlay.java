/*
 * Declares the public class vaccinationoverlay in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class vaccinationoverlay {
}
