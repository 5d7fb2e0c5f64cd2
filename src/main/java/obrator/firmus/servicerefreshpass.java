/*
 * Declares the public class servicerefreshpass in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicerefreshpass {
}
