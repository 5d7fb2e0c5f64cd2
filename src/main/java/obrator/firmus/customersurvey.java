/*
 * Declares the public class customersurvey, which has no fields or methods.
 */
package obrator.firmus;

public class customersurvey {
}
