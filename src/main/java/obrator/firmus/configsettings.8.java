package obrator.firmus;
import anywheresoftware.b4a.BA;

public class configsettings {
	private static configsettings mostCurrent = new configsettings();
	
	// Loads all settings, then the color, text, HTML and image configurations.
	public static String initializeConfigs(BA ba) throws Exception {
		loadDefaultSettings(ba);
		initSettings(ba);
		loadStoredSettings(ba);
		configcolor.loadColors(ba);
		configtext.loadTexts(ba);
		confightml.loadHtml(ba);
		configimage.loadImages(ba);
		// Always empty; loader failures propagate as exceptions.
		return "";
	}
	public static class _cinfo {
		public boolean IsInitialized;
		public String Country;
		public int lengthIban;
		public String RegAusdruckPlz;
		public String ShortC;
		public String lengthPlz;
		/**
		 * Sets every field to empty or zero and marks the record initialized; lengthPlz is kept as
		 * text, unlike the numeric lengthIban.
		 */
		public void Initialize() {
			IsInitialized = true;
			ShortC = "";
			lengthIban = 0;
			Country = "";
			RegAusdruckPlz = "";
			lengthPlz = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
