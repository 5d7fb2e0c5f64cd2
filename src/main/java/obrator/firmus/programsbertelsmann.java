/*
 * Declares the public class programsbertelsmann in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class programsbertelsmann {
}
