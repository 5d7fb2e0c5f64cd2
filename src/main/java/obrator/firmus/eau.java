/*
 * Declares the public class eau, which has no fields or methods.
 */
package obrator.firmus;

public class eau {
}
