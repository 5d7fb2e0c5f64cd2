/*
 * Declares the public class servicelogerror in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicelogerror {
}
