/*
 * Declares the public class contact, which has no fields or methods.
 */
package obrator.firmus;

public class contact {
}
