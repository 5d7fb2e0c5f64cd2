/*
 * Declares the public class servicestudentadvertises in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicestudentadvertises {
}
