/*
 * Declares the public class egk, which has no fields or methods.
 */
package obrator.firmus;

public class egk {
}
