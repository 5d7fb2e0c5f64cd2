/*
 * Declares the public class serviceupdatemessagestatus, which has no fields or methods.
 */
package obrator.firmus;

public class serviceupdatemessagestatus {
}
