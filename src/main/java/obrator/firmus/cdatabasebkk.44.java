package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Deletes the stored images of one sick note and then its database rows. Errors are only
     * logged, so callers always get "" and cannot tell whether anything was removed.
     */
    public String  _removechildau(int _id) throws Exception{
try {

    // The directory is listed before and after deleting so the two log lines can be compared.
    Common.LogImpl("460358658","RemoveChildAu File.ListFiles(File.DirInternal) vor löschen: "+BA.ObjectToString(Common.File.ListFiles(Common.File.getDirInternal())),0);
    // Without multi-upload the image file names are kept in the row itself, otherwise in tbl_ChildAuDateien
    if ((configsettings.settings.Get((Object)("AUChildSickMultiupload"))).equals((Object)(Common.False))) { 
        final SQL.ResultSetWrapper _resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), main.sql.ExecQuery2("SELECT Image1,Image2 FROM tbl_ChildAuZuVerschicken WHERE ID =?",new String[]{BA.NumberToString(_id)}));
        if (_resultset.getRowCount()>0) { 
            while (_resultset.NextRow()) {
                final String _image1 = _resultset.GetString("Image1");
                final String _image2 = _resultset.GetString("Image2");
                if (_image1.length()>0) { 
                    if (Common.File.Exists(Common.File.getDirInternal(),_image1)) {
                        Common.File.Delete(Common.File.getDirInternal(),_image1);};
                };
                if (_image2.length()>0) { 
                    if (Common.File.Exists(Common.File.getDirInternal(),_image2)) {
                        Common.File.Delete(Common.File.getDirInternal(),_image2);};
                };
            }
;
        };
    }else {
        final List _lstfile = _getchildaufiles(_id);
        if (_lstfile.getSize()>0) { 
            {
                final int step = 1;
                final int limit = (int) (_lstfile.getSize()-1);
                for (int _x = (int) (0) ; (step > 0 && _x <= limit) || (step < 0 && _x >= limit); _x = ((int)(0 + _x + step)) ) {
                    final String _imagefile = BA.ObjectToString(_lstfile.Get(_x));
                    if (_imagefile.length()>0) { 
                        if (Common.File.Exists(Common.File.getDirInternal(),_imagefile)) {
                            Common.File.Delete(Common.File.getDirInternal(),_imagefile);};
                    };
                }
            };
        };
        // The file rows go only after their files are deleted, since _getchildaufiles supplies the
        // names by this ID.
        main.sql.ExecNonQuery("DELETE FROM tbl_ChildAuDateien WHERE AU_id ="+BA.NumberToString(_id));
    };
    // The row is deleted last because the image names for both branches are read from this row or
    // from its ID; removing it first would leave the files orphaned.
    main.sql.ExecNonQuery("DELETE FROM tbl_ChildAuZuVerschicken WHERE ID ="+BA.NumberToString(_id));
    Common.LogImpl("460358686","RemoveChildAu File.ListFiles(File.DirInternal) nach löschen: "+BA.ObjectToString(Common.File.ListFiles(Common.File.getDirInternal())),0);
} 
       catch (Exception e) {
			ba.setLastException(e);Common.LogImpl("460358688","Datenbank RemoveChildAu Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
   };
return "";
}
public String  _removenachricht(int _id) throws Exception{
try {

    Common.LogImpl("454394882","File.ListFiles(File.DirInternal) vor löschen: "+BA.ObjectToString(Common.File.ListFiles(Common.File.getDirInternal())),0);
    final List _lstfile = _getnachrichtfiles(_id);
    {
        final int step = 1;
        final int limit = (int) (_lstfile.getSize()-1);
        for (int _x = (int) (0) ; (step > 0 && _x <= limit) || (step < 0 && _x >= limit); _x = ((int)(0 + _x + step)) ) {
            // Every listed name is passed to Delete without an existence or empty-name check,
            // unlike _removechildau.
            Common.File.Delete(Common.File.getDirInternal(),BA.ObjectToString(_lstfile.Get(_x)));
        }
    };
    Common.LogImpl("454394889","File.ListFiles(File.DirInternal) nach löschen: "+BA.ObjectToString(Common.File.ListFiles(Common.File.getDirInternal())),0);
    main.sql.ExecNonQuery2("DELETE FROM tbl_Nachrichten WHERE ID=?",Common.ArrayToList(new String[]{BA.NumberToString(_id)}));
    main.sql.ExecNonQuery2("DELETE FROM tbl_Nachrichtenanhang WHERE NachrichtID=?",Common.ArrayToList(new String[]{BA.NumberToString(_id)}));
    Common.LogImpl("454394893","Nachricht und Anhänge sind gelöscht",0);
    // The badge is refreshed only after the rows are gone, so its count leaves out the removed
    // message.
    if ((configsettings.settings.Get((Object)("BadgetAnzeigen"))).equals((Object)(Common.True))) { 
        _updatebadge(Common.True);
    };
} 
       catch (Exception e) {
			ba.setLastException(e);Common.LogImpl("454394896","Datenbank Fehler6: "+BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
   };
return "";
}
public String  _setallowfingerprint(int _value) throws Exception{
try {

    // The UPDATE has no WHERE clause, so it sets the value in every row of tbl_Settings.
    main.sql.ExecNonQuery2("UPDATE tbl_Settings SET AllowFingerprint=?",Common.ArrayToList(new String[]{BA.NumberToString(_value)}));
} 
       catch (Exception e) {
			ba.setLastException(e);Common.LogImpl("457737220",Common.LastException(getActivityBA()).getMessage(),0);
   };
return "";
}
public Map  _putrechnungsbetrag(String _betrag,anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
if (_betrag.length()>0) { 
// Accepts a comma as the decimal separator, e.g. "12,50" becomes 12.5. An empty string leaves the
// map unchanged. A non-numeric string throws, and nothing here catches it.
_data.Put((Object)("rechnungsbetrag"),(Object)(Double.parseDouble(_betrag.replace(",","."))));};
return _data;
}
public String  _setaunotification(int _benutzerid) throws Exception{
try {

    // Each call inserts a new row with AUNotification set to 1; nothing here checks for an
    // existing row for this user.
    main.sql.ExecNonQuery2("INSERT INTO tbl_aunotification (BenutzerID, AUNotification) VALUES(?,?)",Common.ArrayToList(new Object[]{(Object)(_benutzerid),(Object)(1)}));
} 
       catch (Exception e) {
			ba.setLastException(e);Common.LogImpl("455574532","Datenbank SetAunotification Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
   };
return "";
}
public String  _setkvnumbernotice(boolean _value) throws Exception{
try {

    // The flag is stored as 1 or 0.
    main.sql.ExecNonQuery2("UPDATE tbl_Settings SET KVNumberNotice=?",Common.ArrayToList(new String[]{BA.NumberToString(_value ? 1 : 0)}));
} 
       catch (Exception e) {
			ba.setLastException(e);Common.LogImpl("457278472","CDatabaseBKK setKVNumberNotice Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
   };
return "";
}
public String  _setkvprivacynotice(boolean _value) throws Exception{
try {

    Common.LogImpl("457409542","Speichern",Colors.Yellow);
    main.sql.ExecNonQuery2("UPDATE tbl_Settings SET KVPrivacyNotice=?",Common.ArrayToList(new String[]{BA.NumberToString(_value ? 1 : 0)}));
} 
       catch (Exception e) {
			ba.setLastException(e);Common.LogImpl("457409545","CDatabaseBKK setKVPrivacyNotice Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
   };
return "";
}
}
