/*
 * Declares the public class servicedatadownload in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicedatadownload {
}
