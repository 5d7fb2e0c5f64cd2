/*
 * Declares the public class serviceforeignhealthcertificate in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class serviceforeignhealthcertificate {
}
