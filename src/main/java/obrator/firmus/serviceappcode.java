/*
 * Declares the public class serviceappcode in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class serviceappcode {
}
