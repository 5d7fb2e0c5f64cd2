/*
 * Declares the public class studentsignin in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class studentsignin {
}
