/*
 * Declares the public class device, which has no fields or methods.
 */
package obrator.firmus;

public class device {
}
