/*
 * Holds four static fields, one flag and three ints, starting at false or 0.
 */
package obrator.firmus;

public class bonusmaintui {
public static boolean showAll = false;
public static int _selectedperiodid = 0;
public static int paymentSettingsId = 0;
public static int _moduleid = 0;
}
