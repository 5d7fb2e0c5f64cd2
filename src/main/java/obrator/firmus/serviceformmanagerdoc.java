/*
 * Declares the public class serviceformmanagerdoc in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class serviceformmanagerdoc {
}
