/*
 * Declares the public class servicemessagethreaddelete in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicemessagethreaddelete {
}
