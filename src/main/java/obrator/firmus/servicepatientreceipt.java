/*
 * Declares the public class servicepatientreceipt in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicepatientreceipt {
}
