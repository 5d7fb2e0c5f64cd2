package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.cmeasure;

public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Prüft, ob die Bonusgruppe im angegebenen Zeitraum für den Benutzer verfügbar ist.
	 */
	public boolean checkBonusGroupFromPeriod(int bonusGroupId, int userId, int periodId)
			 throws Exception{
		try {
			// COUNT(*) comes back as text and is parsed as a number. Any count above zero means at
			// least one availability row exists for this period, bonus group and user.
			if (Double.parseDouble(database.sql.ExecQuerySingleResult2("SELECT COUNT(*) FROM tbl_Bonusverfuegbarkeit WHERE zeitraumid=? AND bonusgruppeid=? AND benutzerid=?",new String[]{BA.NumberToString(periodId),BA.NumberToString(bonusGroupId),BA.NumberToString(userId)}))>0.0) { 
				return true;};
		} 
		catch (Exception e3) {
			// Any query or parse error is logged and treated as "not available", so the method
			// returns false rather than throwing.
			ba.setLastException(e3);
			anywheresoftware.b4a.keywords.Common.LogImpl("451838986",("CheckBonusGroupFromPeriod: " + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()))),anywheresoftware.b4a.keywords.Common.Colors.Red);
		}
		return false;
	}
	
	/**
	 * 
	 * Prüft, ob die Bonusstruktur aktiv und das Bonusmodul freigeschaltet ist.
	 */
	public boolean checkBonusActive()
			 throws Exception{
		try {
			// The count string must equal "1", so exactly one active structure row with ID 1 is
			// required. The module check runs only in that case.
			if ((database.sql.ExecQuerySingleResult("SELECT COUNT(*) FROM tbl_bonusstruktur WHERE Active=1 And ID=1")).equals(BA.NumberToString(1))) { 
				return functions.isModuleEnabled(getActivityBA(),"bonus");
			}else {
				return false;
			}
		}
		catch (Exception e9) {
			ba.setLastException(e9);
			anywheresoftware.b4a.keywords.Common.LogImpl("458720262",("Datenbank CheckBonusActive Fehler: " + anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage()),anywheresoftware.b4a.keywords.Common.Colors.Red);
		}
		return false;
	}
	

	/**
	 * 
	 * Prüft, ob der Bonus über die App erfasst werden darf.
	 */
	public boolean checkBonusOfflineSave(int moduleId)
			 throws Exception{
		anywheresoftware.b4a.objects.collections.JSONParser.JSONConverter _jsonbuilder = null;
		String _json = "";
		anywheresoftware.b4a.objects.collections.Map _settingshashmap = null;
		try {
			_json = (getConfigText(moduleId,"Konfig")).trim();
			// Only text shaped like a JSON object is parsed. Empty or other text leaves offline
			// capture allowed.
			if (_json.startsWith("{")&& _json.endsWith("}")) { 
				_settingshashmap = new anywheresoftware.b4a.objects.collections.Map();
				_jsonbuilder = (anywheresoftware.b4a.objects.collections.JSONParser.JSONConverter) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.JSONParser.JSONConverter(), _json);
				_settingshashmap = _jsonbuilder.ToMap();
				// Capture is forbidden only when "OfflineErfassung" is present, numeric and equal
				// to 0. IsNumber runs before ObjectToNumber so that a non-numeric value keeps the
				// default instead of throwing.
				if (_settingshashmap.getObjectOrNull() instanceof java.util.Map&& _settingshashmap.ContainsKey((Object)("OfflineErfassung"))&& anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_settingshashmap.Get((Object)("OfflineErfassung"))))&& (int) BA.ObjectToNumber(_settingshashmap.Get((Object)("OfflineErfassung")))==0) { 
					return false;
				};
			};
		}
		catch (Exception e22) {
			// A parse or read error also falls through to the default, so a broken config allows
			// offline capture.
			ba.setLastException(e22);
			anywheresoftware.b4a.keywords.Common.LogImpl("452232204",("CheckBonusOfflineSave Fehler: " + anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage()),anywheresoftware.b4a.keywords.Common.Colors.Red);
		}
		return true;
	}
	

	/**
	 * 
	 * Liest die Bonusaktivitäten des Moduls für den Benutzer bzw. den Hauptbenutzer,
	 * auf Wunsch auf den gewählten Zeitraum beschränkt, und liefert sie als Liste von cmeasure.
	 */
	public anywheresoftware.b4a.objects.collections.List  getCheckedList(int moduleId)
			 throws Exception{
		anywheresoftware.b4a.objects.collections.List _checkedlist = null;
		anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
		int _i = 0;
		cmeasure _citem = null;
		_checkedlist = new anywheresoftware.b4a.objects.collections.List();
		_checkedlist.Initialize();
		_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		// With period access for showAll, rows of every user under login.mainUserId (b.HauptID)
		// are read. Otherwise only rows of login.userId (b.ID) are read.
		if (checkPeriodAccess(bonusmaintui.showAll)) { 
			// The period filter applies only when both settings are true and a period is selected
			// (periodId > 0). Otherwise all periods of the module are listed.
			if (BA.ObjectToBoolean(configsettings.settings.Get((Object)("BonusZeitraumInBonusMain")))&& BA.ObjectToBoolean(configsettings.settings.Get((Object)("BonusZeitraumInBonusbook")))&& bonusmaintui.periodId>0) { 
				_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), database.sql.ExecQuery2("SELECT BenutzerID,a.ID,BonusartID,Bonusgruppenname,a.AktivitaetDatum,ErfassungDatum,BonusName,BonusNameKurz,Name,Vorname,BonusaktivitaetStatusID,Status,Art,Punktzahl,zeitraum FROM tbl_Benutzer b,tbl_Bonusaktivitaet a, tbl_Bonusart ba, lst_BonusaktivitaetStatus s, lst_BonusNachweisArt n, tbl_Bonusgruppe g, tbl_BonusPeriod p WHERE b.ID=a.BenutzerID AND a.BonusaktivitaetStatusID=s.ID AND a.BonusartID=ba.ID AND p.ID=a.zeitraumid AND g.ModulID=? AND n.ID=a.BonusNachweisArtID AND g.ID=ba.BonusGruppeID AND b.HauptID=? AND p.ID=? ORDER BY a.AktivitaetDatum DESC, a.ID DESC",new String[]{BA.NumberToString(moduleId),BA.NumberToString(login.mainUserId),BA.NumberToString(bonusmaintui.periodId)}));
			}else {
				_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), database.sql.ExecQuery2("SELECT BenutzerID,a.ID,BonusartID,Bonusgruppenname,a.AktivitaetDatum,ErfassungDatum,BonusName,BonusNameKurz,Name,Vorname,BonusaktivitaetStatusID,Status,Art,Punktzahl,zeitraum FROM tbl_Benutzer b,tbl_Bonusaktivitaet a, tbl_Bonusart ba, lst_BonusaktivitaetStatus s, lst_BonusNachweisArt n, tbl_Bonusgruppe g, tbl_BonusPeriod p WHERE b.ID=a.BenutzerID AND a.BonusaktivitaetStatusID=s.ID AND a.BonusartID=ba.ID AND p.ID=a.zeitraumid AND g.ModulID=? AND n.ID=a.BonusNachweisArtID AND g.ID=ba.BonusGruppeID AND b.HauptID=? ORDER BY a.AktivitaetDatum DESC, a.ID DESC",new String[]{BA.NumberToString(moduleId),BA.NumberToString(login.mainUserId)}));
			}
		}else {
			// Same period rule as above, applied to the single-user query.
			if (BA.ObjectToBoolean(configsettings.settings.Get((Object)("BonusZeitraumInBonusMain")))&& BA.ObjectToBoolean(configsettings.settings.Get((Object)("BonusZeitraumInBonusbook")))&& bonusmaintui.periodId>0) { 
				_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), database.sql.ExecQuery2("SELECT BenutzerID,a.ID,BonusartID,Bonusgruppenname,a.AktivitaetDatum,ErfassungDatum,BonusName,BonusNameKurz,Name,Vorname,BonusaktivitaetStatusID,Status,Art,Punktzahl,zeitraum FROM tbl_Benutzer b,tbl_Bonusaktivitaet a, tbl_Bonusart ba, lst_BonusaktivitaetStatus s, lst_BonusNachweisArt n, tbl_Bonusgruppe g, tbl_BonusPeriod p WHERE b.ID=a.BenutzerID AND a.BonusaktivitaetStatusID=s.ID AND a.BonusartID=ba.ID AND p.ID=a.zeitraumid AND g.ModulID=? AND n.ID=a.BonusNachweisArtID AND g.ID=ba.BonusGruppeID AND b.ID=? AND p.ID=? ORDER BY a.AktivitaetDatum DESC, a.ID DESC",new String[]{BA.NumberToString(moduleId),BA.NumberToString(login.userId),BA.NumberToString(bonusmaintui.periodId)}));
			}else {
				_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), database.sql.ExecQuery2("SELECT BenutzerID,a.ID,BonusartID,Bonusgruppenname,a.AktivitaetDatum,ErfassungDatum,BonusName,BonusNameKurz,Name,Vorname,BonusaktivitaetStatusID,Status,Art,Punktzahl,zeitraum FROM tbl_Benutzer b,tbl_Bonusaktivitaet a, tbl_Bonusart ba, lst_BonusaktivitaetStatus s, lst_BonusNachweisArt n, tbl_Bonusgruppe g, tbl_BonusPeriod p WHERE b.ID=a.BenutzerID AND a.BonusaktivitaetStatusID=s.ID AND a.BonusartID=ba.ID AND p.ID=a.zeitraumid AND g.ModulID=? AND n.ID=a.BonusNachweisArtID AND g.ID=ba.BonusGruppeID AND b.ID=? ORDER BY a.AktivitaetDatum DESC, a.ID DESC",new String[]{BA.NumberToString(moduleId),BA.NumberToString(login.userId)}));
			};
		};
		// Logs the row count before the rows are converted.
		anywheresoftware.b4a.keywords.Common.LogImpl("454460471",("CheckedList cursor.RowCount: " + BA.NumberToString(_cursor.getRowCount())),0);
		if (_cursor.getRowCount()>0) { 
			{
				final int step16 = 1;
				// For 3 rows the limit is 2, so positions 0, 1 and 2 are read in the query's
				// order, newest activity date first with ties broken by higher ID.
				final int limit16 = (int) (_cursor.getRowCount()-1);
				for (_i = (int) (0) ; (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16)) ) {
					_cursor.setPosition(_i);
					_citem = new cmeasure();
					// The display name is built as "Vorname Name" with one space between the two
					// parts.
					_citem._initialize2(_cursor.GetString("zeitraum"),_cursor.GetInt("BenutzerID"),_cursor.GetInt("a.ID"),_cursor.GetInt("BonusartID"),_cursor.GetString("Bonusgruppenname"),_cursor.GetString("a.AktivitaetDatum"),_cursor.GetString("ErfassungDatum"),_cursor.GetString("Vorname")+" "+_cursor.GetString("Name"),_cursor.GetString("BonusName"),_cursor.GetString("BonusNameKurz"),_cursor.GetInt("BonusaktivitaetStatusID"),_cursor.GetString("Status"),_cursor.GetString("Art"),_cursor.GetInt("Punktzahl"));
					_checkedlist.Add((Object)(_citem));
				}
			};
		};
		// The cursor is closed after all rows have been copied into cmeasure objects, so the
		// returned list does not depend on it.
		_cursor.Close();
		return _checkedlist;
	}
	

	/**
	 * 
	 * Prüft, ob die Liste bereits einen Eintrag (Map) mit der angegebenen ID enthält.
	 */
	public boolean  containsId(int id,anywheresoftware.b4a.objects.collections.List list)
			 throws Exception{
		anywheresoftware.b4a.objects.collections.Map _item = null;
		int _i = 0;
		_item = new anywheresoftware.b4a.objects.collections.Map();
		{
			final int step3 = 1;
			final int limit3 = (int) (list.getSize()-1);
			// An empty list gives a limit of -1, so the loop is skipped and the method returns
			// false.
			for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
				// Every entry must be a java.util.Map, because each one is wrapped as a Map before
				// its "ID" is read.
				_item = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(list.Get(_i)));
				// The ID is compared as a number, so a stored value like 5.0 matches id 5.
				if (id==BA.ObjectToNumber(_item.Get((Object)("ID")))) { 
					return true;};
			}
		};
		return false;
	}
}
