/*
 * Declares the public class contactsettings, which has no fields or methods.
 */
package obrator.firmus;

public class contactsettings {
}
