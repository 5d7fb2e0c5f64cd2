/*
 * Declares the public class eaupayment, which has no fields or methods.
 */
package obrator.firmus;

public class eaupayment {
}
