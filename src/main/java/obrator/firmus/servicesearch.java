/*
 * Declares the public class servicesearch in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicesearch {
}
