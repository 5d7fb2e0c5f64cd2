/*
 * Declares the public class servicesetitan in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicesetitan {
}
