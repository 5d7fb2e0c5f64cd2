/*
 * Declares the public class servicecontact in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicecontact {
}
