/*
 * Declares the public class servicecustomersurvey in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicecustomersurvey {
}
