/*
 * Declares the public class sharing_service in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class sharing_service {
}
