package obrator.firmus;

import anywheresoftware.b4a.BA;

/**
 * Code module for the app's images. configsettings.initializeConfigs calls loadImages at start; no module of
 * this checkout reads images from here, so there is nothing to load yet.
 */
public class configimage {
private static configimage mostCurrent = new configimage();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String  loadImages(BA _ba) throws Exception{
return "";
}
}
