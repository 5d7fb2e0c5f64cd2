/*
 * Declares the public class vaccinationcalendar in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class vaccinationcalendar {
}
