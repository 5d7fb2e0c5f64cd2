/*
 * Declares the public class patientreceipt in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class patientreceipt {
}
