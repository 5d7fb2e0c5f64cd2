package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Runs an update when a row with this execution ID exists; otherwise it deletes rows sharing
     * the process ID with an execution ID above 0 and inserts a new row. Always returns an empty
     * string.
     */
    public String _insertprocess(Map _processmap) throws Exception {
        Common.LogImpl("462652417", "InsertOneProcess processMap: " + BA.ObjectToString(_processmap), 0);
        // Numeric fields stay 0 when the key is missing or its value is not numeric.
        int _p_ausfuehrungid = 0;
        if (_processmap.ContainsKey((Object) ("prozessausfuehrungsid"))
                && Common.IsNumber(BA.ObjectToString(_processmap.Get((Object) ("prozessausfuehrungsid"))))) {
            _p_ausfuehrungid = (int) (BA.ObjectToNumber(_processmap.Get((Object) ("prozessausfuehrungsid"))));
        }
        int _p_id = 0;
        if (_processmap.ContainsKey((Object) ("prozessid"))
                && Common.IsNumber(BA.ObjectToString(_processmap.Get((Object) ("prozessid"))))) {
            _p_id = (int) (BA.ObjectToNumber(_processmap.Get((Object) ("prozessid"))));
        }
        String _p_name = "";
        if (_processmap.ContainsKey((Object) ("prozessname")) && _processmap.Get((Object) ("prozessname")) != null) {
            _p_name = BA.ObjectToString(_processmap.Get((Object) ("prozessname")));
        }
        String _p_titel = "";
        if (_processmap.ContainsKey((Object) ("prozesstitel")) && _processmap.Get((Object) ("prozesstitel")) != null) {
            _p_titel = BA.ObjectToString(_processmap.Get((Object) ("prozesstitel")));
        }
        String _p_beschreibung = "";
        if (_processmap.ContainsKey((Object) ("beschreibung")) && _processmap.Get((Object) ("beschreibung")) != null) {
            _p_beschreibung = BA.ObjectToString(_processmap.Get((Object) ("beschreibung")));
        }
        int _p_prozessart = 0;
        if (_processmap.ContainsKey((Object) ("prozessart"))
                && Common.IsNumber(BA.ObjectToString(_processmap.Get((Object) ("prozessart"))))) {
            _p_prozessart = (int) (BA.ObjectToNumber(_processmap.Get((Object) ("prozessart"))));
        }
        // Unlike the other numeric fields, this one is checked only for null, not with IsNumber.
        int _p_anzeigeposition = 0;
        if (_processmap.ContainsKey((Object) ("anzeigeposition")) && _processmap.Get((Object) ("anzeigeposition")) != null) {
            _p_anzeigeposition = (int) (BA.ObjectToNumber(_processmap.Get((Object) ("anzeigeposition"))));
        }
        String _p_ztoben = _maphelper._stringvaluefrommap(_processmap, "zusatztextoben");
        String _p_ztunten = _maphelper._stringvaluefrommap(_processmap, "zusatztextunten");
        String _p_previewshow = "untilfirstanswer";
        String _p_previewhtml = "";
        // NSNull is matched by its type name, so such a value counts as absent, just like null.
        if (_processmap.ContainsKey((Object) ("preview")) && _processmap.Get((Object) ("preview")) != null
                && Common.GetType(_processmap.Get((Object) ("preview"))).equals("NSNull") == false
                && (_processmap.Get((Object) ("preview"))) instanceof java.util.List) {
            List _l_previews = new List();
            _l_previews = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                    (java.util.List) _processmap.Get((Object) ("preview")));
            Map _m_iprocess = new Map();
            // Only the first entry of the preview list is read.
            _m_iprocess = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _l_previews.Get(0));
            if (_m_iprocess.getObjectOrNull() instanceof java.util.Map) {
                _p_previewhtml = _maphelper._stringvaluefrommap(_m_iprocess, "preview");
                if (_m_iprocess.ContainsKey((Object) ("config")) && _m_iprocess.Get((Object) ("config")) != null
                        && Common.GetType(_m_iprocess.Get((Object) ("config"))).equals("NSNull") == false) {
                    String _config = BA.ObjectToString(_m_iprocess.Get((Object) ("config")));
                    // the config holds a JSON object that may override the preview display mode
                    if (_config.length() > 2) {
                        JSONParser _parser = new JSONParser();
                        _parser.Initialize(_config);
                        Map _m_config = new Map();
                        _m_config = _parser.NextObject();
                        if (_m_config.getObjectOrNull() instanceof java.util.Map) {
                            // The key match is case-sensitive. A missing "Previewshow" keeps the
                            // default "untilfirstanswer".
                            _p_previewshow = BA.ObjectToString(
                                    _m_config.GetDefault((Object) ("Previewshow"), (Object) ("untilfirstanswer")));
                        }
                    }
                }
            }
        }
        Common.LogImpl("462652483", "previewHtml: " + _p_previewhtml, 0);
        Common.LogImpl("462652484", "previewShow: " + _p_previewshow, 0);
        StringBuilderWrapper _values = new StringBuilderWrapper();
        _values.Initialize();
        // This is only used by the insert path. Numbers go in unquoted; text goes in single quotes
        // with any embedded quote doubled by _sqltext, so O'Neil becomes 'O''Neil'.
        _values.Append(BA.NumberToString(_p_id)).Append(",").Append(BA.NumberToString(_p_ausfuehrungid)).Append(",").Append("'").Append(_sqltext(_p_name)).Append("'").Append(",").Append("'").Append(_sqltext(_p_titel)).Append("'").Append(",").Append("'").Append(_sqltext(_p_beschreibung)).Append("'").Append(",").Append(BA.NumberToString(_p_prozessart)).Append(",").Append(BA.NumberToString(_p_anzeigeposition)).Append(",").Append("'").Append(_sqltext(_p_ztoben)).Append("'").Append(",").Append("'").Append(_sqltext(_p_ztunten)).Append("'").Append(",").Append("'").Append(_sqltext(_p_previewshow)).Append("'").Append(",").Append("'").Append(_sqltext(_p_previewhtml)).Append("'");
        // The update path needs an execution ID above 0 and an existing row for it. An ID of 0
        // always takes the insert path.
        if (_p_ausfuehrungid > 0
                && _dbhelper._hasrow("tbl_prz_prozess", "ProzessAusfuehrID", BA.NumberToString(_p_ausfuehrungid))) {
            // Called before the UPDATE, so it sees the rows as they were before this change.
            _reloadprocesses();
            _dbhelper._sql.ExecNonQuery2("UPDATE tbl_prz_prozess SET ID=? ,Name=? ,Titel=? ,Beschreibung=? ,ProzessArt=? ,AnzeigePosition=? ,Zusatztextoben=? ,Zusatztextunten=? ,Previewshow=? ,PreviewHtml=? WHERE ProzessAusfuehrID=?",
                    Common.ArrayToList(new String[]{BA.NumberToString(_p_id), _p_name, _p_titel, _p_beschreibung,
                    BA.NumberToString(_p_prozessart), BA.NumberToString(_p_anzeigeposition), _p_ztoben, _p_ztunten,
                    _p_previewshow, _p_previewhtml, BA.NumberToString(_p_ausfuehrungid)}));
        } else {
            // Rows with ProzessAusfuehrID 0 or below keep their ID, so the insert below can sit
            // beside them.
            _dbhelper._sql.ExecNonQuery2("DELETE FROM tbl_prz_prozess WHERE ID=? AND ProzessAusfuehrID>0",
                    Common.ArrayToList(new String[]{BA.NumberToString(_p_id)}));
            _dbhelper._insertrow("tbl_prz_prozess",
                    "ID,ProzessAusfuehrID,Name,Titel,Beschreibung,ProzessArt,AnzeigePosition,Zusatztextoben,Zusatztextunten,Previewshow,PreviewHtml",
                    BA.ObjectToString(_values));
        }
        // The regex is applied on both the update and the insert path.
        _applyregex(_processmap);
        // A process type is stored only when prozessart is above 0 and a non-empty name is
        // supplied.
        if (_p_prozessart > 0) {
            int _prz_art_sortierung = 0;
            if (_processmap.ContainsKey((Object) ("prz_art_sortierung"))
                    && Common.IsNumber(BA.ObjectToString(_processmap.Get((Object) ("prz_art_sortierung"))))) {
                _prz_art_sortierung = (int) (BA.ObjectToNumber(_processmap.Get((Object) ("prz_art_sortierung"))));
            }
            String _prz_art_bezeichnung = "";
            if (_processmap.ContainsKey((Object) ("prz_art_bezeichnung"))
                    && (_processmap.Get((Object) ("prz_art_bezeichnung"))) != null
                    && Common.GetType(_processmap.Get((Object) ("prz_art_bezeichnung"))).equals("NSNull") == false) {
                _prz_art_bezeichnung = BA.ObjectToString(_processmap.Get((Object) ("prz_art_bezeichnung")));
            }
            String _prz_art_beschreibung = "";
            if (_processmap.ContainsKey((Object) ("prz_art_beschreibung"))
                    && (_processmap.Get((Object) ("prz_art_beschreibung"))) != null
                    && Common.GetType(_processmap.Get((Object) ("prz_art_beschreibung"))).equals("NSNull") == false) {
                _prz_art_beschreibung = BA.ObjectToString(_processmap.Get((Object) ("prz_art_beschreibung")));
            }
            if (_prz_art_bezeichnung.length() > 0) {
                _insertprocesstype(_p_prozessart, _prz_art_sortierung, _prz_art_bezeichnung, _prz_art_beschreibung);
            }
        }
        return "";
    }

    /**
     * A null becomes an empty string, and each ' becomes ''.
     */
    private static String _sqltext(String _s) {
        return _s == null ? "" : _s.replace("'", "''");
    }

    /**
     * A database error is logged in red and not rethrown, so the caller always gets an empty
     * string.
     */
    public String _insertbonusproof(int _p_bonusaktivitaetid, int _p_bonusnachweisartid, String _p_text)
            throws Exception {
        Common.LogImpl("458261506", "aktionscode nachweis: " + _p_text, 0);
        try {
            _dbhelper._sql.ExecNonQuery2("INSERT INTO tbl_bonusaktivitaet_daten(BonusaktivitaetID,BonusNachweisArtID,Nachweis) VALUES (?, ?, ?)",
                    Common.ArrayToList(new String[]{BA.NumberToString(_p_bonusaktivitaetid),
                    BA.NumberToString(_p_bonusnachweisartid), _p_text}));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("458261511", "Datenbank InsertPageCodeProof Fehler: "
                    + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
        return "";
    }

    /**
     * This only updates an existing key. If no row matches _key, nothing is stored and no error is
     * raised.
     */
    public String _insertpassword(String _key, byte[] _password, byte[] _iv) throws Exception {
        try {
            _dbhelper._sql.ExecNonQuery2("UPDATE lst_keystorevalue SET Passwort=?,iv=? WHERE Key=?",
                    Common.ArrayToList(new Object[]{_password, _iv, _key}));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("455836677", "Datenbank Fehler InsertPass: "
                    + Common.LastException(getActivityBA()).getMessage(), Colors.Red);
        }
        return "";
    }

    public String _applyregex(Map _process) throws Exception {
        // Only a non-null value whose type name contains "String" is passed on. Any other value
        // type is ignored.
        if (_process.ContainsKey((Object) ("regex")) && _process.Get((Object) ("regex")) != null
                && Common.GetType(_process.Get((Object) ("regex"))).equals("NSNull") == false
                && Common.GetType(_process.Get((Object) ("regex"))).contains("String")) {
            _insertpasswordregex(BA.ObjectToString(_process.Get((Object) ("regex"))));
        }
        return "";
    }

    /**
     * This starts a resumable sub, and the call returns when that sub first pauses or finishes.
     */
    public void _insertpasswordregex(String _regex) throws Exception {
        new ResumableSub_InsertPasswordRegex(this, _regex).resume(ba, null);
    }
}
