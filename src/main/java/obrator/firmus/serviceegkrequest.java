/*
 * Declares the public class serviceegkrequest in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class serviceegkrequest {
}
