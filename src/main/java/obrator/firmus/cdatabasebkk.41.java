package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Writes server data into local tables through _database and reads bonus flags back from them.
 */
public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    // Stores the selectable answers of a process question.
    public String _insertselectionanswers(List answers, int questionId) throws Exception {
        if (answers.getSize() > 0) {
            int last = answers.getSize() - 1;
            for (int index = 0; index <= last; index++) {
                new Map();
                Map answer = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) answers.Get(index));
                // A missing or non-numeric ID or sort value becomes 0, so several such answers can
                // share ID 0.
                int answerId = answer.ContainsKey("antwortid") && Common.IsNumber(BA.ObjectToString(answer.Get("antwortid")))
                        ? (int) BA.ObjectToNumber(answer.Get("antwortid")) : 0;
                int sortId = answer.ContainsKey("sortierid") && Common.IsNumber(BA.ObjectToString(answer.Get("sortierid")))
                        ? (int) BA.ObjectToNumber(answer.Get("sortierid")) : 0;
                String answerText;
                if (answer.ContainsKey("antworttext") && answer.Get("antworttext") != null) {
                    answerText = BA.ObjectToString(answer.Get("antworttext"));
                    // This long answer is shown on two lines.
                    if (answerText.equalsIgnoreCase("Versicherung bei einer anderen Krankenkasse")) {
                        answerText = new StringBuilder().append("Versicherung bei einer anderen").append("\n")
                                .append("Krankenkasse").toString();
                    }
                } else {
                    answerText = "";
                }
                String condition = answer.ContainsKey("bedingung") && answer.Get("bedingung") != null
                        ? BA.ObjectToString(answer.Get("bedingung")) : "";
                // Builds a literal value list, such as 5,12,3,'it''s','' for answer 5 of question
                // 12 with sort 3 and text it's.
                StringBuilderWrapper values = new StringBuilderWrapper();
                values.Initialize();
                values.Append(BA.NumberToString(answerId));
                values.Append(",");
                values.Append(BA.NumberToString(questionId));
                values.Append(",");
                values.Append(BA.NumberToString(sortId));
                values.Append(",'");
                // Quotes are doubled so the text stays one SQL literal.
                values.Append(answerText.trim().replace("'", "''"));
                values.Append("','");
                // The condition is escaped like the text but not trimmed.
                values.Append(condition.replace("'", "''"));
                values.Append("'");
                _database._insertrow("tbl_prz_prozessfragenauswahlantworten",
                        "ID,FragenID,AntwortSortierung,Textantworten,SeitenBedingung", BA.ObjectToString(values));
            }
        }
        return "";
    }

    public String _processopenquestion(Map map)
            throws Exception {
        List givenAnswers = new List();
        givenAnswers.Initialize();
        // A value whose type name is NSNull counts as absent, the same as null.
        if (map.ContainsKey("gegebeneantworten") && map.Get("gegebeneantworten") != null
                && !Common.GetType(map.Get("gegebeneantworten")).equals("NSNull")) {
            givenAnswers = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) map.Get("gegebeneantworten"));
        }
        if (map.ContainsKey("offenefrage") && map.ContainsKey("offenefrage") && map.Get("offenefrage") != null
                && !Common.GetType(map.Get("offenefrage")).equals("NSNull")) {
            _saveopenquestion((Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                    (java.util.Map) map.Get("offenefrage")), (int) BA.ObjectToNumber(map.Get("prozessid")),
                    (int) BA.ObjectToNumber(map.Get("prozessausfuehrungsid")), givenAnswers);
        }
        return "";
    }

    // Saves the Google Maps key and the JSON menu in tbl_Settings.
    public String _updatesettings(Map map)
            throws Exception {
        if (map.getSize() > 0) {
            new Map();
            String apiKey;
            // The key arrives either as a map holding "value" or as a plain value.
            if (map.ContainsKey("googleapikey") && map.Get("googleapikey") != null
                    && map.Get("googleapikey") instanceof java.util.Map) {
                Map keyMap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) map.Get("googleapikey"));
                if (keyMap.ContainsKey("value") && keyMap.Get("value") != null) {
                    apiKey = BA.ObjectToString(keyMap.Get("value"));
                } else {
                    apiKey = "";
                }
            } else if (map.ContainsKey("googleapikey") && map.Get("googleapikey") != null) {
                apiKey = BA.ObjectToString(map.Get("googleapikey"));
            } else {
                apiKey = "";
            }
            String jsonMenu;
            // Only a String menu is taken; a menu of any other type is ignored.
            if (map.ContainsKey("jsonmenu") && map.Get("jsonmenu") != null && map.Get("jsonmenu") instanceof String) {
                jsonMenu = BA.ObjectToString(map.Get("jsonmenu"));
            } else {
                jsonMenu = "";
            }
            try {
                // Empty values are never written, so this cannot clear a stored key or menu.
                // Settings are reloaded only when the menu changes.
                if (jsonMenu.length() > 0 && apiKey.length() > 0) {
                    // Only the settings row with ID 1 is changed; if it is missing, nothing is
                    // updated.
                    _database._sql.ExecNonQuery2("UPDATE tbl_Settings SET GMKey=? ,JSONMenu=?  WHERE ID=1",
                            Common.ArrayToList(new String[]{apiKey, jsonMenu}));
                    starter._settings._reload();
                } else if (jsonMenu.length() > 0) {
                    _database._sql.ExecNonQuery2("UPDATE tbl_Settings SET JSONMenu=? WHERE ID=1",
                            Common.ArrayToList(new String[]{jsonMenu}));
                    starter._settings._reload();
                } else if (apiKey.length() > 0) {
                    _database._sql.ExecNonQuery2("UPDATE tbl_Settings SET GMKey=? WHERE ID=1",
                            Common.ArrayToList(new String[]{apiKey}));
                }
            } catch (Exception e) {
                ba.setLastException(e);
                String message = " UPDATE tbl_Settings Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
                Colors colors = Common.Colors;
                // -65536 is the ARGB value of red, so the error is logged in red.
                Common.LogImpl("465077281", message, -65536);
            }
        }
        return "";
    }

    public String _updatelastdbversion(String version)
            throws Exception {
        try {
            // There is no WHERE clause, so every row of tbl_Settings gets the version.
            _database._sql.ExecNonQuery2("UPDATE tbl_Settings SET LetzteVersionMitModDB=?",
                    Common.ArrayToList(new String[]{version}));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("457802756", Common.LastException(getActivityBA()).getMessage(), 0);
        }
        return "";
    }

    public boolean _isbonusregistrationgroup(int groupId)
            throws Exception {
        try {
            // Looks for "sofortregistierung":"1 in the group's configuration.
            if (Double.parseDouble(_database._sql.ExecQuerySingleResult2("SELECT COUNT(*) FROM tbl_Bonusgruppe WHERE ID=? AND Konfig LIKE ?",
                    new String[]{BA.NumberToString(groupId),
                    "%sofortregistierung" + BA.ObjectToString(Common.Chr(34)) + ":" + BA.ObjectToString(Common.Chr(34))
                    + "1%"})) > 0.0) {
                return true;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            String message = "Datenbank IsBonusRegistrationGroup Fehler: "
                    + BA.ObjectToString(Common.LastException(getActivityBA()));
            Colors colors = Common.Colors;
            Common.LogImpl("449610762", message, -65536);
        }
        // Both a failed query and an unflagged group give false.
        return false;
    }

    public boolean _isderegistrationpossible(int userId,
            String period) throws Exception {
        try {
            // The single-result query yields the first row's value, or null when no row matches.
            String remaining = _database._sql.ExecQuerySingleResult2("SELECT resteinreichungen FROM tbl_Bonusverfuegbarkeit f,tbl_Bonusart a,tbl_Bonusgruppe b WHERE b.ID=a.BonusGruppeID AND a.ID=f.bonusartid AND b.Konfig LIKE ? AND f.benutzerid=? AND f.zeitraumid=?",
                    new String[]{"%sofortderegistrierung" + BA.ObjectToString(Common.Chr(34)) + ":"
                    + BA.ObjectToString(Common.Chr(34)) + "1%", BA.NumberToString(userId),
                    BA.NumberToString(_getperiodid(period))});
            // A null or non-numeric count of remaining submissions means deregistration is not
            // possible.
            if (remaining != null && Common.IsNumber(remaining) && Double.parseDouble(remaining) > 0.0) {
                return true;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            String message = "Datenbank IsDeRegistrationPossible Fehler: "
                    + BA.ObjectToString(Common.LastException(getActivityBA()));
            Colors colors = Common.Colors;
            Common.LogImpl("449217554", message, -65536);
        }
        return false;
    }
}
