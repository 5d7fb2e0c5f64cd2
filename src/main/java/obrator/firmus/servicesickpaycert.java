/*
 * Declares the public class servicesickpaycert in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicesickpaycert {
}
