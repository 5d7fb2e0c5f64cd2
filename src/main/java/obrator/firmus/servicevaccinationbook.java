/*
 * Declares the public class servicevaccinationbook, which has no fields or methods.
 */
package obrator.firmus;

public class servicevaccinationbook {
}
