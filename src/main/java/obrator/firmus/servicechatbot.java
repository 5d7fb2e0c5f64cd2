/*
 * Declares the public class servicechatbot in obrator.firmus; it has no members.
 */
package obrator.firmus;

public class servicechatbot {
}
