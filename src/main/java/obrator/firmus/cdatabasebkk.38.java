package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	    
    
    // Writes every image record of the list into tbl_news_bilder.
    public String syncNewsBilder(final List _bilder) throws Exception{
Map _x = null;
int _id = 0;
StringBuilderWrapper _sb = null;
int _i = 0;

{
final int step2 = 1;
// An empty list gives a limit of -1, so the loop never runs and the method just returns an empty
// string.
final int limit2 = (int) (_bilder.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_x = new Map();
_x = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _bilder.Get(_i));
_sb = new StringBuilderWrapper();
_sb.Initialize();
_id = _mapreader._intvaluefrommap(_x,("id"));
// Numbers go in unquoted, while text values are wrapped in single quotes after passing through
// _sqlliteral.
_sb.Append(BA.NumberToString(_id)+",");
_sb.Append(BA.NumberToString(_mapreader._intvaluefrommap(_x,("newsid")))+",'");
_sb.Append(_sqlliteral(_mapreader._stringvaluefrommap(_x,("placeholderkey")))+"','");
_sb.Append(_sqlliteral(_mapreader._stringvaluefrommap(_x,("filepath")))+"','");
_sb.Append(_sqlliteral(_mapreader._stringvaluefrommap(_x,("updated")))+"',");
_sb.Append(BA.NumberToString(_mapreader._intvaluefrommap(_x,("deleted")))+",'");
_sb.Append(_sqlliteral(_mapreader._stringvaluefrommap(_x,("bild")))+"'");
// The column list must stay in the same order as the values appended above, since they are matched
// by position.
_sqlhelper._insertrows("tbl_news_bilder","ID,NewsID,PlaceholderKey,Filepath,Updated,Deleted,Bild",BA.ObjectToString(_sb));
if (!functions._isflagset(getActivityBA(),_mapreader._intvaluefrommap(_x,("deleted")))) { 
_sqlhelper._database.ExecNonQuery("DELETE FROM tbl_news_bilder WHERE ID="+BA.NumberToString(_id));
 };
 }
};
return "";
}

    // Doubles single quotes so the value stays inside its SQL string literal.
    private String _sqlliteral(String _value) {
        // A null value becomes an empty literal; O'Neil becomes O''Neil.
        return _value == null ? "" : _value.replace("'", "''");
    }
}
