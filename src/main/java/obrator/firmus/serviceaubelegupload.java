/*
 * Declares the public class serviceaubelegupload in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class serviceaubelegupload {
}
