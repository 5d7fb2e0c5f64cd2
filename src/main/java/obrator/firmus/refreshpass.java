/*
 * Declares the public class refreshpass in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class refreshpass {
}
