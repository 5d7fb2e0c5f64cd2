package obrator.firmus;

import anywheresoftware.b4a.BA;

/**
 * Code module for the app's colours. configsettings.initializeConfigs calls loadColors at start; no module of
 * this checkout reads colours from here, so there is nothing to load yet.
 */
public class configcolor {
private static configcolor mostCurrent = new configcolor();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String  loadColors(BA _ba) throws Exception{
return "";
}
}
