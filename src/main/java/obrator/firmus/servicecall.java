/*
 * Declares the public class servicecall in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicecall {
}
