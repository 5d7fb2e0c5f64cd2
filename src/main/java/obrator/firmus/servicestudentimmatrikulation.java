/*
 * Declares the public class servicestudentimmatrikulation in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicestudentimmatrikulation {
}
