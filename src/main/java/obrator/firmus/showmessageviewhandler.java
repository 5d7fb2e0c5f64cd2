/*
 * Declares the public class showmessageviewhandler in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class showmessageviewhandler {
}
