/*
 * Declares the public class servicechildauupload in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicechildauupload {
}
