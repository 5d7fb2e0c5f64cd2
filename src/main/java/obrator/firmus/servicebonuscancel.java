/*
 * Declares the public class servicebonuscancel in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicebonuscancel {
}
