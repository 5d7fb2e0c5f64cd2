package obrator.firmus;

import anywheresoftware.b4a.BA;

public class offices {
/** One branch office as listed from tbl_Offices. */
public static class _standortelement {
public boolean IsInitialized;
public String id;
public String name;
public String strasse;
public String adresszusatz;
public String plz;
public String ort;
public String infoText;
public String fotoUrl;
public String fotoText;
public String link;
public String geschaeftsstellentyp;
public String placeId;
public double longitude;
public double latitude;
public int sichtbarkeitauslplz;
public double entfernungzumwohnort;
public double entfernungzumaktuellenplatz;
public String telNr;
public void Initialize() {
IsInitialized = true;
id = name = strasse = adresszusatz = plz = ort = infoText = fotoUrl = fotoText = link = geschaeftsstellentyp = placeId = telNr = "";
longitude = latitude = entfernungzumwohnort = entfernungzumaktuellenplatz = 0;
sichtbarkeitauslplz = 0;
}
@Override
public String toString() {
// The text form lists the record's fields through BA.TypeToString.
return BA.TypeToString(this, false);
}
}
}
