/*
 * Declares the public class servicebonusupload in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicebonusupload {
}
