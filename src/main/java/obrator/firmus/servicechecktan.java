/*
 * Declares the public class servicechecktan in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicechecktan {
}
