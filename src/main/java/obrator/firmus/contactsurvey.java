/*
 * Declares the public class contactsurvey, which has no fields or methods.
 */
package obrator.firmus;

public class contactsurvey {
}
