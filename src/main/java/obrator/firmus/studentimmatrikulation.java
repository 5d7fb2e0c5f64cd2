/*
 * Declares the public class studentimmatrikulation in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class studentimmatrikulation {
}
