/*
 * Declares the public class editimage, which has no fields or methods.
 */
package obrator.firmus;

public class editimage {
}
