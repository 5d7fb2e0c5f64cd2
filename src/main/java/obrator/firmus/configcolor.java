/*
 * Offers loadColors, which returns at once without reading or changing any state.
 */
package obrator.firmus;

import anywheresoftware.b4a.BA;

/**
 * Code module for the app's colours. configsettings.initializeConfigs calls loadColors at start; no module of
 * this checkout reads colours from here, so there is nothing to load yet.
 */
public class configcolor {
public static String  loadColors(BA _ba) throws Exception{
return "";
}
}
