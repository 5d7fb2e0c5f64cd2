/*
 * Declares the public class servicechangename in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicechangename {
}
