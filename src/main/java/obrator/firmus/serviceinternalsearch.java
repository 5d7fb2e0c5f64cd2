/*
 * Declares the public class serviceinternalsearch in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class serviceinternalsearch {
}
