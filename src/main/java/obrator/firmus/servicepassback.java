/*
 * Declares the public class servicepassback in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicepassback {
}
