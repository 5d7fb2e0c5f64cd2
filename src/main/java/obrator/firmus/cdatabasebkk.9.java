package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/**
 * Every method catches and logs its own database errors and then returns a fallback value instead
 * of throwing.
 */
public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public boolean DataExsist() throws Exception{
try {
		// True as soon as the user table holds any row; a query error yields false.
		if (_db._sql.ExecQuerySingleResult("SELECT ID FROM tbl_Benutzer") != null) {
			return true;
		}
	} 
       catch (Exception e) {
			ba.setLastException(e);
			String _msg = "Datenbank DataExsist Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
			Common.LogImpl("447448068", _msg, -65536);
		}
		return false;
    }
    public String  DeleteAllBootableProcesses() throws Exception{
try {
		// Only processes with ProzessAusfuehrID 0 are removed; every other process row stays.
		_db._sql.ExecNonQuery("DELETE FROM tbl_prz_prozess WHERE ProzessAusfuehrID=0");
	} 
       catch (Exception e) {
			ba.setLastException(e);
			String _msg = "Datenbank DeleteAllBootableProcesses Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
			Common.LogImpl("462521349", _msg, -65536);
		}
		return "";
    }
    public String  DeleteBootableProcess(int _procid) throws Exception{
try {
		_db._sql.ExecNonQuery2("DELETE FROM tbl_prz_prozess WHERE ID=? AND ProzessAusfuehrID=0", Common.ArrayToList(new String[]{BA.NumberToString(_procid)}));
	} 
       catch (Exception e) {
			ba.setLastException(e);
			String _msg = "Datenbank DeleteBootableProcess Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
			Common.LogImpl("462455814", _msg, -65536);
		}
		return "";
    }
    public String  DeleteLoginNews(int _newsid) throws Exception{
try {
		_db._sql.ExecNonQuery2("DELETE FROM tbl_loginnews WHERE ID=?", Common.ArrayToList(new String[]{BA.NumberToString(_newsid)}));
	} 
       catch (Exception e) {
			ba.setLastException(e);
			String _msg = "Datenbank DeleteLoginNews Fehler: " + Common.LastException(getActivityBA()).getMessage();
			Common.LogImpl("464618501", _msg, -65536);
		}
		return "";
    }
    public String  DeleteNewsFromGroup(int _groupid) throws Exception{
try {
		SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();

		_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _db._sql.ExecQuery2("SELECT ID FROM tbl_news WHERE GruppeID=?", new String[]{BA.NumberToString(_groupid)}));
		// remove the images of every news item in the group before the items themselves
		while (_rs.NextRow()) {
			// DeleteNewsIcons catches and logs its own errors, so one failing image delete does
			// not stop the loop or the group delete below.
			DeleteNewsIcons(_rs.GetInt("ID"));
		}
		_db._sql.ExecNonQuery2("DELETE FROM tbl_news WHERE GruppeID=?", Common.ArrayToList(new String[]{BA.NumberToString(_groupid)}));
	} 
       catch (Exception e) {
			ba.setLastException(e);
			String _msg = "Datenbank DeleteNewsFromGroup Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
			Common.LogImpl("448365580", _msg, -65536);
		}
		return "";
    }
    public String  DeleteNewsIcons(int _newsid) throws Exception{
try {
		_db._sql.ExecNonQuery2("DELETE FROM tbl_news_bilder WHERE NewsID=?", Common.ArrayToList(new String[]{BA.NumberToString(_newsid)}));
	} 
       catch (Exception e) {
			ba.setLastException(e);
			String _msg = "Datenbank DeleteNewsIcons Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
			Common.LogImpl("448431108", _msg, -65536);
		}
		return "";
    }
    public boolean  DeregistryBonusGroup(int _bonusgroupid) throws Exception{
try {
		String _b = "";

		// matches a config containing "sofortderegistrierung":"1
		_b = _db._sql.ExecQuerySingleResult2("SELECT COUNT(ID) FROM tbl_Bonusgruppe WHERE ID=? AND Konfig LIKE ?", new String[]{BA.NumberToString(_bonusgroupid),"%sofortderegistrierung"+BA.ObjectToString(Common.Chr(34))+":"+BA.ObjectToString(Common.Chr(34))+"1%"});
		// COUNT comes back as a string and is parsed only when numeric; a bonus group that is
		// missing or not configured falls through to false.
		if (Common.IsNumber(_b) && Double.parseDouble(_b) > 0.0) {
			return true;
		}
	} 
       catch (Exception e) {
			ba.setLastException(e);
			String _msg = "Datenbank DeregistryBonusGroup Fehler: " + Common.LastException(getActivityBA()).getMessage();
			Common.LogImpl("449807367", _msg, -65536);
		}
		return false;
    }
    public int  GetAcconutTypeIdFromName(String _typeitemname) throws Exception{
try {
		int _ret = 0;

		// When no row has this name, parsing the query result fails, the error is logged and -1 is
		// returned, so callers must treat -1 as "unknown type".
		_ret = (int) (Double.parseDouble(_db._sql.ExecQuerySingleResult2("SELECT ID FROM lst_kontoart WHERE Name=?", new String[]{_typeitemname})));
		if (Common.IsNumber(BA.NumberToString(_ret))) {
			return _ret;
		}
	} 
       catch (Exception e) {
			ba.setLastException(e);
			String _msg = "Datenbank GetAcconutTypeIdFromName Fehler: " + Common.LastException(getActivityBA()).getMessage();
			Common.LogImpl("455246853", _msg, -65536);
		}
		return -1;
    }
    public List  GetAccountsTypeInternList() throws Exception{
		// The list is created before the try, so callers get an empty or partially filled list on
		// error, never null.
		List _l = new List();
		_l.Initialize();
try {
		SQL.CursorWrapper _rst = new SQL.CursorWrapper();
		Map _d;

		_rst = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._sql.ExecQuery("SELECT Name FROM lst_kontoart WHERE Type='intern'"));
		// internal account types get negative ids: -1, -2, ...
		int _id = -1;
		if (_rst.getRowCount() > 0) {
			int _last = _rst.getRowCount() - 1;
			// The ids follow cursor order, so three internal types get -1, -2 and -3, and the
			// "iban" key carries the type name.
			for (int _i = 0; _i <= _last; _i++) {
				_rst.setPosition(_i);
				_d = new Map();
				_d.Initialize();
				_d.Put("id", _id);
				_d.Put("iban", _rst.GetString("Name"));
				_l.Add(_d.getObject());
				_id--;
			}
		}
		_rst.Close();
	} 
       catch (Exception e) {
			ba.setLastException(e);
			String _msg = "Datenbank GetAccountsTypeInternList Fehler: " + Common.LastException(getActivityBA()).getMessage();
			Common.LogImpl("455377940", _msg, -65536);
		}
		return _l;
    }
}
