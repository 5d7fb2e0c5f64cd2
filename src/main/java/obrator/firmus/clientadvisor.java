/*
 * Declares an empty public class with no fields or methods.
 */
package obrator.firmus;

public class clientadvisor {
}
