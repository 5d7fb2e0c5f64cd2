/*
 * Declares the public class process in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class process {
}
