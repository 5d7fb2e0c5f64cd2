/*
 * Declares the public class serviceegkfotoupload in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class serviceegkfotoupload {
}
