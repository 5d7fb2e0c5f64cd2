/*
 * Declares the public class servicevaccination, which has no fields or methods.
 */
package obrator.firmus;

public class servicevaccination {
}
