/*
 * Declares the public class serviceadresschange in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class serviceadresschange {
}
