/*
 * Declares the public class servicemessagedelete in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicemessagedelete {
}
