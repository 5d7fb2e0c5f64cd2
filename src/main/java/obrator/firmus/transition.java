/*
 * Declares the public class transition in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class transition {
}
