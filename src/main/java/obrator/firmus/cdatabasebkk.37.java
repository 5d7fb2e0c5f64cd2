package obrator.firmus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Doubles every single quote so a text value can sit inside a '...' SQL literal, e.g. O'Brien
     * becomes O''Brien. A null value is returned as null.
     */
    private static String _sqltextliteral(String _value) {
        return _value == null ? null : _value.replace("'", "''");
    }

    /**
     * Inserts one tbl_news row per map in the list. An empty list writes nothing, and the result
     * is always an empty string.
     */
    public String _savenews(anywheresoftware.b4a.objects.collections.List _list)throws Exception{
        int _index = 0;
        anywheresoftware.b4a.objects.collections.Map _newsmap = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _column = null;
        int _newsid = 0;

        _index = 0;
        while (_index <=  (int) (_list.getSize()-1)) {
            _newsmap = new anywheresoftware.b4a.objects.collections.Map();
            _newsmap = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _list.Get(_index)));
            _column = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
            _column.Initialize();
            // The ID is kept so the DELETE below can target the row that was just inserted.
            _newsid = _maphelper._intvaluefrommap(_newsmap,"id");
            // Values must be appended in the same order as the column list given to insertrecord.
            // Numbers go in bare and text goes in quotes, e.g.
            // 7,2,3,'Title','Lead','Body',1,'x',0.
            _column.Append(BA.NumberToString(_newsid)).Append(",");
            _column.Append(BA.NumberToString(_maphelper._intvaluefrommap(_newsmap,"gruppeid"))).Append(",");
            _column.Append(BA.NumberToString(_maphelper._intvaluefrommap(_newsmap,"kategorieid"))).Append(",'");
            _column.Append(_sqltextliteral(_maphelper._stringvaluefrommap(_newsmap,"titel"))).Append("','");
            _column.Append(_sqltextliteral(_maphelper._stringvaluefrommap(_newsmap,"anreisser"))).Append("','");
            _column.Append(_sqltextliteral(_maphelper._stringvaluefrommap(_newsmap,"content"))).Append("',");
            _column.Append(BA.NumberToString(_maphelper._intvaluefrommap(_newsmap,"sortierung"))).Append(",'");
            _column.Append(_sqltextliteral(_maphelper._stringvaluefrommap(_newsmap,"data"))).Append("',");
            _column.Append(BA.NumberToString(_maphelper._intvaluefrommap(_newsmap,"deleted")));
            _dbwriter._insertrecord("tbl_news","ID,GruppeID,KategorieID,Titel,Anreisser,Content,Sortierung,Data,Deleted",BA.ObjectToString(_column));
            if (functions._isflagset(getActivityBA(),_maphelper._intvaluefrommap(_newsmap,"deleted"))==anywheresoftware.b4a.keywords.Common.False) {
                _dbwriter._sql.ExecNonQuery2("DELETE FROM tbl_news WHERE ID=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_newsid)}));};
            _index = _index + 1;
        }
;
        return "";
    }

    /**
     * Inserts one lst_news_kategorie row per map, with values in the form ID,'Name', e.g.
     * 4,'Sport'. An empty list writes nothing.
     */
    public String _savenewscategories(anywheresoftware.b4a.objects.collections.List _list)throws Exception{
        int _index = 0;
        anywheresoftware.b4a.objects.collections.Map _catmap = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _column = null;

        _index = 0;
        while (_index <=  (int) (_list.getSize()-1)) {
            _catmap = new anywheresoftware.b4a.objects.collections.Map();
            _catmap = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _list.Get(_index)));
            _column = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
            _column.Initialize();
            _column.Append(BA.NumberToString(_maphelper._intvaluefrommap(_catmap,"id"))).Append(",'");
            _column.Append(_sqltextliteral(_maphelper._stringvaluefrommap(_catmap,"name"))).Append("'");
            _dbwriter._insertrecord("lst_news_kategorie","ID,Name",BA.ObjectToString(_column));
            _index = _index + 1;
        }
;
        return "";
    }

    /**
     * Follows the same pattern as savenews for tbl_news_gruppe. Values are built as
     * ID,'GruppeName','Config',Deleted, in the same order as the column list.
     */
    public String _savenewsgroups(anywheresoftware.b4a.objects.collections.List _list)throws Exception{
        int _index = 0;
        anywheresoftware.b4a.objects.collections.Map _grpmap = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _column = null;
        int _grpid = 0;

        _index = 0;
        while (_index <=  (int) (_list.getSize()-1)) {
            _grpmap = new anywheresoftware.b4a.objects.collections.Map();
            _grpmap = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _list.Get(_index)));
            _column = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
            _column.Initialize();
            // The ID is kept so the DELETE below can remove this group's row.
            _grpid = _maphelper._intvaluefrommap(_grpmap,"id");
            _column.Append(BA.NumberToString(_grpid)).Append(",'");
            _column.Append(_sqltextliteral(_maphelper._stringvaluefrommap(_grpmap,"gruppename"))).Append("','");
            _column.Append(_sqltextliteral(_maphelper._stringvaluefrommap(_grpmap,"config"))).Append("',");
            _column.Append(BA.NumberToString(_maphelper._intvaluefrommap(_grpmap,"deleted")));
            _dbwriter._insertrecord("tbl_news_gruppe","ID,GruppeName,Config,Deleted",BA.ObjectToString(_column));
            if (functions._isflagset(getActivityBA(),_maphelper._intvaluefrommap(_grpmap,"deleted"))==anywheresoftware.b4a.keywords.Common.False) {
                _dbwriter._sql.ExecNonQuery2("DELETE FROM tbl_news_gruppe WHERE ID=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_grpid)}));};
            _index = _index + 1;
        }
;
        return "";
    }

}
