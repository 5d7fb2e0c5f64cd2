/*
 * Declares the public class servicemobileregister in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicemobileregister {
}
