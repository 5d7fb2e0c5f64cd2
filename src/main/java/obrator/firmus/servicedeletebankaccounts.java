/*
 * Declares the public class servicedeletebankaccounts in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicedeletebankaccounts {
}
