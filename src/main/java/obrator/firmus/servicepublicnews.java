/*
 * Declares the public class servicepublicnews in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicepublicnews {
}
