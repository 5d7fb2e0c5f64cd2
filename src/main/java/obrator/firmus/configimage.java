/*
 * Offers loadImages, which returns at once without reading or changing any state.
 */
package obrator.firmus;

import anywheresoftware.b4a.BA;

/**
 * Code module for the app's images. configsettings.initializeConfigs calls loadImages at start; no module of
 * this checkout reads images from here, so there is nothing to load yet.
 */
public class configimage {
public static String  loadImages(BA _ba) throws Exception{
return "";
}
}
