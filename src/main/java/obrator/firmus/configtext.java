/*
 * Fills five static text maps, each keyed by a lookup name. _process_globals creates the Map
 * objects, and loadTexts then initializes each map and puts its entries. The order matters:
 * calling loadTexts before _process_globals fails, because the fields are still null.
 */
package obrator.firmus;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Code module with the app's texts, loaded at start by configsettings.initializeConfigs.
 */
public class configtext {
public static Map _texts = null;
public static Map contactTexts = null;
public static Map statusTexts = null;
public static Map mimeMessages = null;
public static Map gifMessages = null;
/**
 * Each map is initialized just before its entries are put. Calling this again puts the same keys
 * again, so values are overwritten and never duplicated.
 */
public static String  loadTexts(BA _ba) throws Exception{
_texts.Initialize();
_texts.Put((Object)("Heading"),(Object)("Bonusprogramm"));
contactTexts.Initialize();
contactTexts.Put((Object)("DBKontaktartTelefon"),(Object)("Telefon"));
statusTexts.Initialize();
statusTexts.Put((Object)("lst_BonusaktivitaetStatus_1_eingereicht"),(Object)("eingereicht"));
statusTexts.Put((Object)("lst_BonusaktivitaetStatus_9_storniertKasse"),(Object)("storniert (Kasse)"));
mimeMessages.Initialize();
// %% is replaced by the allowed file types.
mimeMessages.Put((Object)("InvalidMimeTyp"),(Object)("Dieser Dateityp ist nicht erlaubt. Erlaubt sind: %%"));
gifMessages.Initialize();
gifMessages.Put((Object)("GifNichtErlaubt"),(Object)("GIF-Dateien können nicht als Anhang gesendet werden."));
return "";
}
public static String  _process_globals() throws Exception{
_texts = new anywheresoftware.b4a.objects.collections.Map();
contactTexts = new anywheresoftware.b4a.objects.collections.Map();
statusTexts = new anywheresoftware.b4a.objects.collections.Map();
mimeMessages = new anywheresoftware.b4a.objects.collections.Map();
gifMessages = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
}
