/*
 * Declares the public class dashboard, which has no fields or methods.
 */
package obrator.firmus;

public class dashboard {
}
