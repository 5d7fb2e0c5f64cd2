/*
 * Declares the public class serviceusersettings, which has no fields or methods.
 */
package obrator.firmus;

public class serviceusersettings {
}
