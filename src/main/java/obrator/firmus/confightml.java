/*
 * Offers loadHtml, which returns at once without reading or changing any state.
 */
package obrator.firmus;

import anywheresoftware.b4a.BA;

/**
 * Code module for the app's HTML pages. configsettings.initializeConfigs calls loadHtml at start; no module of
 * this checkout reads HTML pages from here, so there is nothing to load yet.
 */
public class confightml {
public static String  loadHtml(BA _ba) throws Exception{
return "";
}
}
