/*
 * Declares the public class serviceconnectionstate in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class serviceconnectionstate {
}
