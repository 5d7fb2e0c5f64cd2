/*
 * Offers a strict dd.MM.yyyy date check and a prefix builder for proof photo names.
 */
package obrator.firmus;

import anywheresoftware.b4a.BA;

public class validation {
// True when _date is a calendar date in the form dd.MM.yyyy (31.02.2024 is not)
public static boolean  _isvaliddate(BA _ba,String _date) throws Exception{
java.text.SimpleDateFormat _f = new java.text.SimpleDateFormat("dd.MM.yyyy");
_f.setLenient(false);
try {
// The round trip matters: 1.2.2024 parses but formats as 01.02.2024 and so fails, as does trailing
// text.
return _f.format(_f.parse(_date)).equals(_date);
 }
       catch (java.text.ParseException e) {
return false;
 }
}
// The file-name prefix under which a proof photo is kept in the internal folder
public static String  _getphotodirectory(BA _ba,String _name) throws Exception{
// Each non-word character becomes an underscore, so Müller 5 gives proof_M_ller_5_.
return "proof_"+_name.replaceAll("\\W","_")+"_";
}
}
