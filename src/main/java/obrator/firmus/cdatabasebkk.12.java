package obrator.firmus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.sql.SQL;

public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public int getAuNotification(int benutzerID) throws Exception{
		try {
			String sql = "SELECT AUNotification From tbl_aunotification WHERE BenutzerID=?";
			// The single result is parsed as a double and truncated, so "3.0" gives 3. No row
			// fails the parse and ends in the catch, returning 0.
			int nr = (int)Double.parseDouble(_database._sql.ExecQuerySingleResult2(sql, new String[]{BA.NumberToString(benutzerID)}));

			if (Common.IsNumber(BA.NumberToString(nr))) return nr; else return 0;
		} catch(Exception ex) {
			ba.setLastException(ex);
			anywheresoftware.b4a.keywords.Common.LogImpl("455640072","kein Eintrag",0);
		}
        return 0;
	}
	public int getAuZuVerschickenCount() throws Exception{

        String sql = "SELECT count(*) FROM tbl_AuZuVerschicken";
		// count(*) always returns one row. Errors are not caught here and reach the caller.
		return (int)Double.parseDouble(_database._sql.ExecQuerySingleResult(sql));
	}
	public int getBankAccountIdByIban(String IBAN) throws Exception{
		double ID;
		try {
			String sql = "SELECT ID FROM tbl_bankverbindung WHERE IBAN=?";
			// No matching IBAN fails the parse, so 0 means either not found or a query error.
			ID = Double.parseDouble(_database._sql.ExecQuerySingleResult2(sql, new String[]{IBAN}));
		} catch (Exception e) {
			ba.setLastException(e);
			anywheresoftware.b4a.keywords.Common.LogImpl("455115781", "Datenbank GetBankAcconutID Fehler: " + Common.LastException(getActivityBA()).getMessage(), Colors.Red);
			return 0;
		}
		return (int)ID;
	}
	public String getBankAccountField(int ID, String field) throws Exception{
		String nr;
		try {
			String sql = "SELECT " + field +" FROM tbl_bankverbindung WHERE ID=?";
			nr = _database._sql.ExecQuerySingleResult2(sql, new String[]{BA.NumberToString(ID)});
			// A null result, from no row or a NULL column, falls through to the empty string.
			if (nr != null)
				return nr;
		}  catch (Exception e) {
			ba.setLastException(e);
			anywheresoftware.b4a.keywords.Common.LogImpl("455050245", "Datenbank GetBankAcconutsField Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
		}
		return "";
	}
	public anywheresoftware.b4a.objects.collections.List getBankAccountsList() throws Exception{
		SQL.CursorWrapper cur;
		anywheresoftware.b4a.objects.collections.List accList = new anywheresoftware.b4a.objects.collections.List();
		accList.Initialize();
		try {
			// Lower SendestatusID comes first. Within a status, the latest GueltigBis, then
			// GueltigAb, then highest ID lead.
			String sql =  "SELECT * FROM tbl_bankverbindung ORDER BY SendestatusID,GueltigBis DESC,GueltigAb DESC,ID DESC" ;
			cur = (SQL.CursorWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database._sql.ExecQuery(sql));
			if (cur.getRowCount() > 0) {
				for(int i = 0; i <= cur.getRowCount()-1; i++) {
					cur.setPosition(i);
					anywheresoftware.b4a.objects.collections.Map item = new anywheresoftware.b4a.objects.collections.Map();
					item.Initialize();
					item.Put("id",cur.GetInt("ID"));
                    item.Put("iban",cur.GetString("IBAN"));
                    item.Put("bic",cur.GetString("BIC"));
                    item.Put("from",cur.GetString("GueltigAb"));
                    item.Put("state",cur.GetInt("SendestatusID"));

                    item.Put("SepaAb",cur.GetString("SepaAb"));
                    item.Put("SepaBis",cur.GetString("SepaBis"));

                    accList.Add(item.getObject());
				}
			}
			cur.Close();
		} catch(Exception e) {
			ba.setLastException(e);
			anywheresoftware.b4a.keywords.Common.LogImpl("454722583","Datenbank getBankAccountsList Fehler7: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
		}
		// A failure partway through still returns the rows already added.
		return accList;
	}

    public String getBankAccountsStringList() throws Exception{
        SQL.ResultSetWrapper cur;
        String accountList = "";
        String sql = "";
        try {
            // Only accounts with SendestatusID below 8 are listed, in the same order as
            // getBankAccountsList.
            sql = "SELECT IBAN FROM tbl_bankverbindung WHERE SendestatusID<8 ORDER BY SendestatusID,GueltigBis DESC,GueltigAb DESC,ID DESC" ;
                cur = (SQL.ResultSetWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _database._sql.ExecQuery(sql));
                while (cur.NextRow()){
                    // The first IBAN gets no separator, giving "A, B". No rows give the empty
                    // string.
                    if (accountList.length() == 0) {
                        accountList = cur.GetString("IBAN");
                    } else {
                        accountList += ", " + cur.GetString("IBAN");
                    }
                 }
                cur.Close();
       } catch(Exception e) {
                ba.setLastException(e);
                anywheresoftware.b4a.keywords.Common.LogImpl("454853648","getBankAccountsStringList Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
        return accountList;
    }

	public String getBarmeniaVersNr() throws Exception {
		SQL.ResultSetWrapper cur;
        String sql = "";
		String ret = "";
		try {
			sql = "SELECT versNr FROM lst_extern_link WHERE art=?" ;
			cur = (SQL.ResultSetWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _database._sql.ExecQuery2(sql,new String[]{"barmenia"}));
            // Each row overwrites the previous one, so with several matching rows the last one
            // read wins.
            while (cur.NextRow()){
                ret = cur.GetString("versNr");
				anywheresoftware.b4a.keywords.Common.LogImpl("464421895","VersNr " + cur.GetString("versNr"), Colors.Magenta);
                // a missing number counts as empty
                if (ret == null)
                    ret = "";
            }
            cur.Close();
		} catch(Exception e) {
			ba.setLastException(e);
			anywheresoftware.b4a.keywords.Common.LogImpl("464421901", "Datenbank GetBarmeniaVersNr Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
		}
		// A 12-character number loses its first character, so 12 characters become 11. Any other
		// length, including empty, is returned unchanged.
		return ret.length() == 12 ? ret.substring(1) : ret;
	}

	public String getBirthDate(int benutzerID) throws Exception{
		String geburtsdatum = "";
		try {
			SQL.CursorWrapper cur;
			cur = (SQL.CursorWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database._sql.ExecQuery2("SELECT ID,Geburtsdatum FROM tbl_Benutzer WHERE ID=?",new String[]{BA.NumberToString(benutzerID)}));
			// Only exactly one row yields a date. No row leaves the empty string.
			if (cur.getRowCount() == 1) {
				cur.setPosition(0);
				geburtsdatum = cur.GetString("Geburtsdatum");
			}
			cur.Close();
		} catch (Exception ex) {
			ba.setLastException(ex);
			anywheresoftware.b4a.keywords.Common.LogImpl("460424206","CDatabaseBKK GetBirthDate Fehler" + Common.LastException(getActivityBA()).getMessage(), Colors.Red);
		}
		return geburtsdatum;
	}

}
