/*
 * Declares the public class serviceprocessback in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class serviceprocessback {
}
