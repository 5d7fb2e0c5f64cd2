/*
 * Declares the public class programs in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class programs {
}
