/*
 * Declares the public class serviceprocessfiledownload in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class serviceprocessfiledownload {
}
