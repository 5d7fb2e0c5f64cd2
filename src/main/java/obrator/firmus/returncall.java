/*
 * Declares the public class returncall in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class returncall {
}
