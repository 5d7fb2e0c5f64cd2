/*
 * Declares the public class servicestudentsignin in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicestudentsignin {
}
