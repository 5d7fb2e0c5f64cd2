/*
 * Declares the public class student in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class student {
}
