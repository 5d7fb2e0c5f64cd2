package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/**
 * Database reads for bonus groups, payouts and periods. Every method catches its own exceptions,
 * logs them in red and returns a fallback value (an empty map or list, "", "0" or 0) instead of
 * throwing.
 */
public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Returns an initialized map, which stays empty when no row matches or the query fails. If
     * several rows match, later rows overwrite the same keys, so the last row wins.
     */
    public Map GetOneBonusGroup(int _bonusgroupid) throws Exception {
        class group_instantWrapper {
            Map[] inst;
        }
        group_instantWrapper group_instant = new group_instantWrapper();
        group_instant.inst = new Map[]{null};
        group_instant.inst = (Map[])(new Map[]{new Map()});
        group_instant.inst[0].Initialize();
        try {
            SQL.ResultSetWrapper _cr = new SQL.ResultSetWrapper();
            _cr = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), dbHelper.sql.ExecQuery2("SELECT * FROM tbl_Bonusgruppe WHERE ID=?",new String[] {_bonusgroupid + ""}));
            while (true) {
                if (_cr.NextRow()) {
                   // ID comes from the argument, not from the row.
                   group_instant.inst[0].Put((Object)("ID"), (Object)(_bonusgroupid));
                   group_instant.inst[0].Put((Object)("Bonusgruppenname"), (Object)(_cr.GetString("Bonusgruppenname")));
               	   group_instant.inst[0].Put((Object)("Infotext"), (Object)(_cr.GetString("Infotext")));
                   group_instant.inst[0].Put((Object)("MaximalePunkzahl"), (Object)(_cr.GetInt("MaximalePunkzahl")));
                   group_instant.inst[0].Put((Object)("ArtenAnzeige"), (Object)(_cr.GetString("ArtenAnzeige")));
                   group_instant.inst[0].Put((Object)("Konfig"), (Object)(_cr.GetString("Konfig")));
                   group_instant.inst[0].Put((Object)("Sortierung"), (Object)(_cr.GetInt("Sortierung")));
                } else {
                    break;
                }
            }
            _cr.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            String _msg = "Datenbank GetOneBonusGroup Fehler: " + Common.LastException(getActivityBA()).getMessage();
            anywheresoftware.b4a.keywords.Common.LogImpl("450790417",_msg,anywheresoftware.b4a.keywords.constants.Colors.Red);
        };
        return group_instant.inst[0];
    }

    /**
     * Returns "" when the setting is NULL, no row exists or the query fails.
     */
    public String GetPasswordRegex() throws Exception {
        String _sresult = "";
        try {
            _sresult = (String) (dbHelper.sql.ExecQuerySingleResult(("SELECT PasswortRegex FROM tbl_Settings")));
            if (_sresult!= null) {
                return _sresult;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            String _msg = "GetPasswordRegex Fehler: " + Common.LastException(getActivityBA()).getMessage();
            anywheresoftware.b4a.keywords.Common.LogImpl("457081861", _msg, anywheresoftware.b4a.keywords.constants.Colors.Red);
        };
        return ("");
    }

    public List GetPaymentList(int _configid) throws Exception {
        List _return = new List();
        _return.Initialize();
        try {
            SQL.CursorWrapper _cr = new SQL.CursorWrapper();
            // Filters by period only when both settings are true and a period is selected (ID
            // above 0). Otherwise payouts from every period of the module are returned.
            if (BA.ObjectToBoolean(configsettings.settings.Get(("BonusZeitraumInBonusMain"))) && BA.ObjectToBoolean(configsettings.settings.Get(("BonusZeitraumInAuszhalung"))) && bonusmaintui.selectedPeriodId > 0) {
                _cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), dbHelper.sql.ExecQuery2("SELECT * FROM tbl_bonusauszahlung WHERE ModulID=? AND ZeitraumID=?",new String[] {_configid + "",bonusmaintui.selectedPeriodId + ""}));
            } else {
                _cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), dbHelper.sql.ExecQuery2("SELECT * FROM tbl_bonusauszahlung WHERE ModulID=?",new String[] {_configid + ""}));
            }
            // An empty result skips the loop, but the cursor is still closed below.
            if (_cr.getRowCount() > 0) {
                {
                    int step6 = 1;
                    int limit6 = (int) (_cr.getRowCount()-1);
                    int i6 = (int) (0);
                    // step6 is 1, so this visits positions 0 to rowCount-1 in order. For example,
                    // 3 rows gives positions 0, 1 and 2.
                    for (;(step6 > 0 && i6 <= limit6) || (step6 < 0 && i6 >= limit6) ;i6 = ((int)(0 + i6 + step6))  ) {
                        _cr.setPosition(i6);
                        Map temp = new Map();
                        temp.Initialize();
                        temp.Put(("ID"),_cr.GetInt("ID"));
                        temp.Put(("AuszahlungsantragID"),_cr.GetInt("AuszahlungsantragID"));
                        int uid = _cr.GetInt("BenutzerID");
                        temp.Put(("BenutzerID"),(Object)(uid));
                        temp.Put(("Benutzer"),(Object)(_getusername(uid)));
                        temp.Put(("ModulID"),_cr.GetInt("ModulID"));
                        int gruppe = _cr.GetInt("BonusgruppeID");
                        // a payout setting above zero means the payout covers all bonus groups
                        if (Double.parseDouble(GetPaymentSettingsField("BonusauszahlungAlleGruppen", bonusmaintui.paymentSettingsId)) > 0.0) {
                            temp.Put(("Bonusgruppe"),(Object)(("Alle")));
                        }
                        else {
                            temp.Put(("Bonusgruppe"),(Object)(_getbonusgroupname(gruppe)));
                        }
                        temp.Put(("BonusgruppeID"),(Object)(gruppe));
                        int zeit = _cr.GetInt("ZeitraumID");
                        temp.Put(("ZeitraumID"),(Object)(zeit));
                        temp.Put(("Zeitraum"),(Object)(starter.periods.GetPeriodValue(zeit,("zeitraum"))));
                        temp.Put(("KontoartID"),_cr.GetInt("KontoartID"));
                        temp.Put(("BankverbindungID"),_cr.GetInt("BankverbindungID"));
                        temp.Put(("BetragBeantragt"),(Object)(_cr.GetDouble("BetragBeantragt")));
                        temp.Put(("BetragGenehmigt"),(Object)(_cr.GetDouble("BetragGenehmigt")));
                        temp.Put(("Bemerkungen"),(Object)(_cr.GetString("Bemerkungen")));
                        temp.Put(("Status"),(Object)(_cr.GetString("Status")));
                        temp.Put(("ErfasstDatum"),(Object)(_cr.GetString("ErfasstDatum")));
                        _return.Add(temp.getObject());
                    }
                }
            }
            _cr.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            String _msg = "Datenbank GetPaymentList Fehler: " + Common.LastException(getActivityBA()).getMessage();
            anywheresoftware.b4a.keywords.Common.LogImpl("452756526",_msg,anywheresoftware.b4a.keywords.constants.Colors.Red);
        };
        return _return;
    }

    /**
     * _field is put into the SQL text as a column name rather than bound as a parameter, so it
     * must name a column of tbl_BonusAuszahlungSettings. Returns "" for a missing row, a NULL
     * value or a failure.
     */
    public String GetPaymentSettingsField(String _field,int _nPaymentID) throws Exception {
        try {
            String _sresult = (String) dbHelper.sql.ExecQuerySingleResult2(("SELECT " + _field + " FROM tbl_BonusAuszahlungSettings WHERE ID=?"),new String[] {BA.NumberToString(_nPaymentID)});
            if (_sresult != null)
                return _sresult;
        } catch (Exception e) {
            ba.setLastException(e);
            String _msg = "Datenbank GetPaymentSettingsField Fehler: " + Common.LastException(getActivityBA()).getMessage();
            anywheresoftware.b4a.keywords.Common.LogImpl("452887557",_msg,anywheresoftware.b4a.keywords.constants.Colors.Red);
        }
        return ("");
    }

    /**
     * Sums requested amounts, excluding rows with StatusID 9. SUM over no rows yields NULL, so the
     * result is then "0", the same value a failure gives.
     */
    public String GetPaymentSumFromUserAndPeriod(int _userid,int _periodid,int _configid,String gruppe) throws Exception {
        try {
            // gruppe is bound as given, so it must already be the group ID as text.
            String pay = (String) dbHelper.sql.ExecQuerySingleResult2(("SELECT SUM(BetragBeantragt)"
                            + " FROM tbl_bonusauszahlung WHERE ModulID=? AND ZeitraumID=?" +
								" AND BenutzerID=? AND BonusgruppeID=? AND StatusID<>9"),new String[] {BA.NumberToString(_configid),BA.NumberToString(_periodid),BA.NumberToString(_userid),gruppe});
            if (pay != null) {
                return pay;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            String _msg = "Datenbank GetPaymentSumFromUserAndPeriod Fehler: " + Common.LastException(getActivityBA()).getMessage();
            anywheresoftware.b4a.keywords.Common.LogImpl("452822029",_msg,anywheresoftware.b4a.keywords.constants.Colors.Red);
        }
        return BA.NumberToString(0);
    }

    public int GetPeriodIdFromActivity(int _activityid) throws Exception {
        String _sresult = "";
        try {
            // Returns 0 when the activity has no period, the value is not numeric, or the query
            // fails. So 0 means "no period" to callers.
            _sresult = (String) dbHelper.sql.ExecQuerySingleResult2(("SELECT zeitraumid FROM tbl_Bonusaktivitaet WHERE ID =?"),new String[] {BA.NumberToString(_activityid)});
            if ((_sresult!= null) && (Common.IsNumber(_sresult))) {
                // Parsing goes through double so a value such as "12.0" is also accepted. The
                // fraction is truncated, so "12.0" becomes 12.
                return (int)(Double.parseDouble(_sresult));
            }
        }
        catch (Exception e) {
            ba.setLastException(e);
            anywheresoftware.b4a.keywords.Common.LogImpl("450266117","Datenbank GetPeriodIdFromName Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.constants.Colors.Red);
        }
        return 0;
    }

    public int GetPeriodIdFromName(String _periodname) throws Exception {
        try {
            String sresult= "";
            // Matches the period name exactly. If several periods share a name, the first returned
            // row decides. Returns 0 when the name is not found.
            sresult = (String) dbHelper.sql.ExecQuerySingleResult2(("SELECT ID FROM tbl_BonusPeriod WHERE zeitraum =?"),new String[] {_periodname});
            if ((sresult!= null) && (Common.IsNumber(sresult))) {
                return (int)(Double.parseDouble(sresult));
            }
        } catch (Exception e) {
            ba.setLastException(e);
            anywheresoftware.b4a.keywords.Common.LogImpl("450200581","Datenbank GetPeriodIdFromName Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.constants.Colors.Red);
        }
        return 0;
    }
}
