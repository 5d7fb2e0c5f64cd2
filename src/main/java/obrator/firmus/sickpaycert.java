/*
 * Declares the public class sickpaycert in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class sickpaycert {
}
