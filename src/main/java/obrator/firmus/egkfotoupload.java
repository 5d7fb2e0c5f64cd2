/*
 * Declares the public class egkfotoupload, which has no fields or methods.
 */
package obrator.firmus;

public class egkfotoupload {
}
