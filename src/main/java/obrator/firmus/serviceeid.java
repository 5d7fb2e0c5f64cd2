/*
 * Declares the public class serviceeid in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class serviceeid {
}
