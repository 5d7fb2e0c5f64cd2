package obrator.firmus;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

// Country table: a nested record type for one country's data, and a method that
// fills the shared country list.
public class configsettings {

    /**
     * Holds one country's IBAN length and postcode rules. All fields are public and set directly
     * after Initialize, with no checks on their values.
     */
    public static class _cinfo {
        /**
         * Becomes true only through Initialize. A freshly constructed object has it false and its
         * strings null.
         */
        public boolean IsInitialized;
        public String ShortC;        //Ländercode Kurzform (DE, AT...)
        /**
         * Counted in characters, with the country code and check digits included and no spaces,
         * e.g. DE: 2 + 2 + 18 = 22. Values in this table run from 15 (NO) to 32 (LC, NI).
         */
        public int lengthIban;       //Ibanlänge für DE 22 für AT 20... 
        public String Country;       //Ländername
        /**
         * Patterns are anchored with ^ and $, so the whole input must match, not just part of it.
         * Letter prefixes are written as [Aa][Dd] and the like so both letter cases pass.
         */
        public String RegAusdruckPlz;//Regausdruck Postleitzahl
        /**
         * Kept as text, not a number, so callers must parse it before comparing lengths. Where a
         * separator is optional, the value counts it, e.g. PL ^[0-9]{2}[- ]{0,1}[0-9]{3}$ gives 2
         * + 1 + 3 = 6.
         */
        public String lengthPlz;     //Postleitzahllänge
        /**
         * Resets every field to a neutral value: empty strings and 0. A record read before its
         * fields are set therefore has no pattern and an IBAN length of 0.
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
			// Renders the record's fields as text through the framework helper, for logging and
			// display rather than for parsing back.
			return BA.TypeToString(this, false);
		}
    }
    /**
     * Shared across the app and filled by fillCountries. It stays null until some code assigns a
     * List object to it.
     */
    public static List countryList = null;
    /**
     * Builds the full country table in a fixed order and always returns an empty string. The ba
     * argument is not used here.
     */
    public static String fillCountries(BA ba) throws Exception{ 
		// Precondition: countryList already holds a List object. Initialize replaces its contents
		// with an empty list, so calling this method again rebuilds the table instead of appending
		// a second copy.
		countryList.Initialize();
		configsettings._cinfo lv;
    	// A new record is created for each country. Reusing one object would leave every list slot
    	// pointing at the same record, holding the last country's values.
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "DE";
    	lv.lengthIban = 22;
		lv.Country = "Deutschland";
		// Entries are appended in the order written: DE, AT, CH and BE first, then mostly
		// alphabetical by German name, with a few added at the end. Any lookup by index depends on
		// this order.
		lv.RegAusdruckPlz = "^[0-9]{5}$";
		// Written through BA.NumberToString so the field holds the digit text, here "5".
		lv.lengthPlz = BA.NumberToString(5);
		countryList.Add(lv);

		lv = new _cinfo();
    	lv.Initialize();
		lv.ShortC = "AT";
    	lv.lengthIban = 20;
		lv.Country = "Österreich";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
		lv.lengthPlz = BA.NumberToString(4);        	
		countryList.Add(lv);
    	
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "CH";
    	lv.lengthIban = 21;
		lv.Country = "Schweiz";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
        
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "BE";
    	lv.lengthIban = 16;
		lv.Country = "Belgien";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
       
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "EG";
    	lv.lengthIban = 27;
		lv.Country = "Ägypten";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
       
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "AL";
    	lv.lengthIban = 28;
		lv.Country = "Albanien";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
       
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "DZ";
    	lv.lengthIban = 24;
		lv.Country = "Algerien";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "AD";
    	lv.lengthIban = 24;
		lv.Country = "Andorra";
		// Prefix letters plus three digits, e.g. AD500: 2 + 3 = 5 characters, matching the stored
		// length.
		lv.RegAusdruckPlz = "^[Aa][Dd][0-9]{3}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
       
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "AO";
    	lv.lengthIban = 25;
		lv.Country = "Angola";
		// Countries with no postcode format get BA.ObjectToString(Common.Null) in both postcode
		// fields, rather than the empty string Initialize leaves. Code that tells "no format"
		// apart must test for this same value.
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
       
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "AZ";
    	lv.lengthIban = 28;
		lv.Country = "Aserbaidschan";
		lv.RegAusdruckPlz = "^[Aa][Zz][0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(6);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "BH";
    	lv.lengthIban = 22;
		lv.Country = "Bahrain";
		// Accepts three or four digits, so the stored length 4 is the upper bound, not an exact
		// length.
		lv.RegAusdruckPlz = "^[0-9]{3,4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "BJ";
    	lv.lengthIban = 28;
		lv.Country = "Benin (Dahorney)";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "BA";
    	lv.lengthIban = 20;
		lv.Country = "Bosnien und Herzegowina";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "BR";
    	lv.lengthIban = 29;
		lv.Country = "Brasilien";
		// The hyphen is required here, so the length includes it: 5 + 1 + 3 = 9.
		lv.RegAusdruckPlz = "^[0-9]{5}-[0-9]{3}$";
    	lv.lengthPlz = BA.NumberToString(9);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "VG";
    	lv.lengthIban = 24;
		lv.Country = "Britische-Jungferninseln";
		lv.RegAusdruckPlz = "^[Vv][Gg][0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(6);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "BG";
    	lv.lengthIban = 22;
		lv.Country = "Bulgarien";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
        
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "BF";
    	lv.lengthIban = 28;
		lv.Country = "Burkina Faso";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "BI";
    	lv.lengthIban = 16;
		lv.Country = "Burundi";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "CR";
    	lv.lengthIban = 22;
		lv.Country = "Costa Rica";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
        												
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "CI";
    	lv.lengthIban = 28;
		lv.Country = "Cote d Ivoire (Elfenbeinküste)";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "DK";
    	lv.lengthIban = 18;
		lv.Country = "Dänemark";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "SV";
    	lv.lengthIban = 28;
		lv.Country = "El Salvador";
		// Accepts exactly one value, the digits 1101, and nothing else.
		lv.RegAusdruckPlz = "^1101$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "EE";
    	lv.lengthIban = 20;
		lv.Country = "Estland";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "FO";
    	lv.lengthIban = 18;
		lv.Country = "Färöer";
		lv.RegAusdruckPlz = "^[0-9]{3}$";
    	lv.lengthPlz = BA.NumberToString(3);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "FI";
    	lv.lengthIban = 18;
		lv.Country = "Finnland";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "FR";
    	lv.lengthIban = 27;
		lv.Country = "Frankreich";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);        
        
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "GA";
    	lv.lengthIban = 27;
		lv.Country = "Gabun";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "GE";
    	lv.lengthIban = 22;
		lv.Country = "Georgien";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "GI";
    	lv.lengthIban = 23;
		lv.Country = "Gibraltar";
		// Accepts only GX11 1AA, with or without the space and in any letter case: 2 + 2 + 1 + 1 +
		// 2 = 8 with the space.
		lv.RegAusdruckPlz = "^[Gg][Xx][1]{2}[ ]{0,1}[1][Aa]{2}$";
    	lv.lengthPlz = BA.NumberToString(8);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "GR";
    	lv.lengthIban = 27;
		lv.Country = "Griechenland";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "GL";
    	lv.lengthIban = 18;
		lv.Country = "Grönland";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "GT";
    	lv.lengthIban = 28;
		lv.Country = "Guatemala";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "IQ";
    	lv.lengthIban = 23;
		lv.Country = "Irak";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "IR";
    	lv.lengthIban = 26;
		lv.Country = "Iran";
		// The hyphen is required: 5 + 1 + 5 = 11.
		lv.RegAusdruckPlz = "^[0-9]{5}-[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(11);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "IE";
    	lv.lengthIban = 22;
		lv.Country = "Irland";
		lv.RegAusdruckPlz = "^[a-zA-Z0-9]{7}$";
    	lv.lengthPlz = BA.NumberToString(7);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "IS";
    	lv.lengthIban = 26;
		lv.Country = "Island";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "IL";
    	lv.lengthIban = 23;
		lv.Country = "Israel";
		lv.RegAusdruckPlz = "^[0-9]{7}$";
    	lv.lengthPlz = BA.NumberToString(7);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "IT";
    	lv.lengthIban = 27;
		lv.Country = "Italien";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "JO";
    	lv.lengthIban = 30;
		lv.Country = "Jordanien";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "CM";
    	lv.lengthIban = 27;
		lv.Country = "Kamerun";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "CV";
    	lv.lengthIban = 25;
		lv.Country = "Kap Verde";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "KZ";
    	lv.lengthIban = 20;
		lv.Country = "Kasachstan";
		lv.RegAusdruckPlz = "^[0-9]{6}$";
    	lv.lengthPlz = BA.NumberToString(6);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "QA";
    	lv.lengthIban = 29;
		lv.Country = "Katar";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "CG";
    	lv.lengthIban = 27;
		lv.Country = "Dem. Republik Kongo";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "XK";
    	lv.lengthIban = 20;
		lv.Country = "Kosovo";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "HR";
    	lv.lengthIban = 21;
		lv.Country = "Kroatien";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "KW";
    	lv.lengthIban = 30;
		lv.Country = "Kuwait";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "LV";
    	lv.lengthIban = 21;
		lv.Country = "Lettland";
		// Prefix LV, an optional hyphen or space, then four digits: 2 + 1 + 4 = 7 at most, 6
		// without the separator.
		lv.RegAusdruckPlz = "^[Ll][Vv][- ]{0,1}[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(7);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "LB";
    	lv.lengthIban = 28;
		lv.Country = "Libanon";
		lv.RegAusdruckPlz = "^[0-9]{4}[ ]{0,1}[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(9);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "LI";
    	lv.lengthIban = 21;
		lv.Country = "Liechtenstein";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "LT";
    	lv.lengthIban = 20;
		lv.Country = "Litauen";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "LU";
    	lv.lengthIban = 20;
		lv.Country = "Luxemburg";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "MG";
    	lv.lengthIban = 27;
		lv.Country = "Madagaskar";
		lv.RegAusdruckPlz = "^[0-9]{3}$";
    	lv.lengthPlz = BA.NumberToString(3);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "ML";
    	lv.lengthIban = 28;
		lv.Country = "Mali";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "MT";
    	lv.lengthIban = 31;
		lv.Country = "Malta";
		// Three letters, an optional space, then four digits: 3 + 1 + 4 = 8 at most.
		lv.RegAusdruckPlz = "^[A-Za-z]{3}[ ]{0,1}[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(8);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "MR";
    	lv.lengthIban = 27;
		lv.Country = "Mauretanien";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "MU";
    	lv.lengthIban = 30;
		lv.Country = "Mauritius";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "MK";
    	lv.lengthIban = 19;
		lv.Country = "Mazedonien (Makedonien)";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "MD";
    	lv.lengthIban = 24;
		lv.Country = "Moldau";
		lv.RegAusdruckPlz = "^[Mm][Dd][- ]{0,1}[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(7);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "ME";
    	lv.lengthIban = 22;
		lv.Country = "Montenegro";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "MZ";
    	lv.lengthIban = 25;
		lv.Country = "Mosambik";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "NL";
    	lv.lengthIban = 18;
		lv.Country = "Niederlande";
		// Four digits, an optional space, then two letters: 4 + 1 + 2 = 7 at most.
		lv.RegAusdruckPlz = "^[0-9]{4}[ ]{0,1}[A-Za-z]{2}$";
    	lv.lengthPlz = BA.NumberToString(7);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "NO";
    	lv.lengthIban = 15;
		lv.Country = "Norwegen";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "PK";
    	lv.lengthIban = 24;
		lv.Country = "Pakistan";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "PS";
    	lv.lengthIban = 29;
		lv.Country = "Palästinensische Gebiete";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "PL";
    	lv.lengthIban = 28;
		lv.Country = "Polen";
		lv.RegAusdruckPlz = "^[0-9]{2}[- ]{0,1}[0-9]{3}$";
    	lv.lengthPlz = BA.NumberToString(6);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "PT";
    	lv.lengthIban = 25;
		lv.Country = "Portugal";
		lv.RegAusdruckPlz = "^[0-9]{4}[- ]{0,1}[0-9]{3}$";
    	lv.lengthPlz = BA.NumberToString(8);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "RO";
    	lv.lengthIban = 24;
		lv.Country = "Rumänien";
		lv.RegAusdruckPlz = "^[0-9]{6}$";
    	lv.lengthPlz = BA.NumberToString(6);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "SM";
    	lv.lengthIban = 27;
		lv.Country = "San Marino";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "ST";
    	lv.lengthIban = 25;
		lv.Country = "Sao Tomé und Principe";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "SA";
    	lv.lengthIban = 24;
		lv.Country = "Saudi-Arabien";
		lv.RegAusdruckPlz = "^[0-9]{5}(-{1}[0-9]{4})?$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "SE";
    	lv.lengthIban = 24;
		lv.Country = "Schweden";
		lv.RegAusdruckPlz = "^[0-9]{3}[ ]{0,1}[0-9]{2}$";
    	lv.lengthPlz = BA.NumberToString(6);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "SN";
    	lv.lengthIban = 28;
		lv.Country = "Senegal";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "RS";
    	lv.lengthIban = 22;
		lv.Country = "Serbien";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "SC";
    	lv.lengthIban = 31;
		lv.Country = "Seychellen";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "SK";
    	lv.lengthIban = 24;
		lv.Country = "Slowakei";
		lv.RegAusdruckPlz = "^[0-9]{3}[ ]{0,1}[0-9]{2}$";
    	lv.lengthPlz = BA.NumberToString(6);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "SI";
    	lv.lengthIban = 19;
		lv.Country = "Slowenien";
		// The SI prefix and its separator are optional as a whole, so both 1000 and SI-1000 match:
		// 2 + 1 + 4 = 7 at most.
		lv.RegAusdruckPlz = "^([Ss][Ii][- ]{0,1}){0,1}[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(7);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "ES";
    	lv.lengthIban = 24;
		lv.Country = "Spanien";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "LC";
    	lv.lengthIban = 32;
		lv.Country = "St. Lucia";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "CZ";
    	lv.lengthIban = 24;
		lv.Country = "Tschechische Republik";
		lv.RegAusdruckPlz = "^[0-9]{3}[ ]{0,1}[0-9]{2}$";
    	lv.lengthPlz = BA.NumberToString(6);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "TN";
    	lv.lengthIban = 24;
		lv.Country = "Tunesien";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "TR";
    	lv.lengthIban = 26;
		lv.Country = "Türkei";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "UA";
    	lv.lengthIban = 29;
		lv.Country = "Ukraine";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "HU";
    	lv.lengthIban = 28;
		lv.Country = "Ungarn";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "AE";
    	lv.lengthIban = 23;
		lv.Country = "Vereinigte Arabische Emirate";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "GB";
    	lv.lengthIban = 22;
		lv.Country = "Vereinigtes Königreich";
		// One or two letters, a digit, a letter or digit, a digit, then two letters, with no space
		// allowed: 2 + 1 + 1 + 1 + 2 = 7 at most, 6 at least.
		lv.RegAusdruckPlz = "^[A-Za-z]{1,2}[0-9]([A-Za-z]|[0-9])[0-9][A-Za-z]{2}$";
    	lv.lengthPlz = BA.NumberToString(7);
        
		countryList.Add(lv);
        
    	// A second entry with ShortC GB, under another name but with the same values. ShortC is
    	// therefore not unique in this list, and a first-match search by code finds the entry
    	// above.
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "GB";
    	lv.lengthIban = 22;
		lv.Country = "Großbritannien und Nordirland";
		lv.RegAusdruckPlz = "^[A-Za-z]{1,2}[0-9]([A-Za-z]|[0-9])[0-9][A-Za-z]{2}$";
    	lv.lengthPlz = BA.NumberToString(7);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "BY";
    	lv.lengthIban = 28;
		lv.Country = "Weißrussland (Belarus)";
		lv.RegAusdruckPlz = "^[0-9]{6}$";
    	lv.lengthPlz = BA.NumberToString(6);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "CY";
    	lv.lengthIban = 28;
		lv.Country = "Zypern";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "CF";
    	lv.lengthIban = 27;
		lv.Country = "Zentralafrikanische Republik";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "DO";
    	lv.lengthIban = 28;
		lv.Country = "Dominikanische Republik";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "MC";
    	lv.lengthIban = 27;
		lv.Country = "Monaco";
		// Accepts 98000 to 98099 only.
		lv.RegAusdruckPlz = "^980[0-9]{2}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "TG";
    	lv.lengthIban = 28;
		lv.Country = "Togo";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "NE";
    	lv.lengthIban = 28;
		lv.Country = "Niger";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "NI";
    	lv.lengthIban = 32;
		lv.Country = "Nicaragua";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "MA";
    	lv.lengthIban = 28;
		lv.Country = "Marokko";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "HN";
    	lv.lengthIban = 28;
		lv.Country = "Honduras";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "GW";
    	lv.lengthIban = 25;
		lv.Country = "Guinea-Bissau";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "GQ";
    	lv.lengthIban = 27;
		lv.Country = "Äquatorialguinea";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "DJ";
    	lv.lengthIban = 27;
		lv.Country = "Dschibuti";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "KM";
    	lv.lengthIban = 27;
		lv.Country = "Komoren";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "TD";
    	lv.lengthIban = 27;
		lv.Country = "Tschad";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        // The return value carries no information; the filled countryList is the result.
        return "";
    }
}
