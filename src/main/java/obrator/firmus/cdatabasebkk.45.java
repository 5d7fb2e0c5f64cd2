package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public String  _setstarthelpchecked(boolean _value) throws Exception{
try {
// The flag is passed as the string "1" or "0". With no WHERE clause, every row of tbl_Settings is
// updated.
_dblayer._sqlhelper.ExecNonQuery2(BA.ObjectToString("UPDATE tbl_Settings SET StartHelpChecked=?"),anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_value ? 1 : 0)}));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
__c.LogImpl("457606154",__c.LastException(getActivityBA()).getMessage(),0);
 };
// Errors are only logged, and the caller always gets an empty string.
return "";
}
public boolean  _tablesettingexists() throws Exception{
	anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
boolean _fehlerbkk = false;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Stays false on any query error, so a failure reads the same as a missing table.
_fehlerbkk = __c.False;
try {
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _dblayer._sqlhelper.ExecQuery(BA.ObjectToString("SELECT name FROM sqlite_master WHERE Type='table' AND name='tbl_Settings'")));
// the table exists when exactly one row is found
if (_cursor.getRowCount()==1) { 
_cursor.setPosition((int) (0));
_fehlerbkk = __c.True;
 }else {
 };
_cursor.Close();
 } 
       catch (Exception e19) {
			ba.setLastException(e19);
__c.LogImpl("457147403","CDatabaseBKK TableSettingExists Fehler: "+__c.LastException(getActivityBA()).getMessage(),__c.Colors.Red);
 };
return _fehlerbkk;
}
public String  _updatebelongingbonusid(int _alterwert,int _neuerwert) throws Exception{
try {
// Moves every row linked to the old activity ID onto the new one. If no rows match, nothing
// changes.
_dblayer._sqlhelper.ExecNonQuery2(BA.ObjectToString("UPDATE tbl_BonusZuVerschicken SET ZugehoerigZurBonusaktivitaet=? WHERE ZugehoerigZurBonusaktivitaet=?"),anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_neuerwert),BA.NumberToString(_alterwert)}));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.LogImpl("459375622","Datenbank UpdatebelongingBonusID Fehler: "+__c.LastException(getActivityBA()).getMessage(),__c.Colors.Red);
 };
return "";
}
public String  _updateconsenttopersonaldata(int _id,int _newvalue) throws Exception{
try {
_dblayer._sqlhelper.ExecNonQuery2(BA.ObjectToString("UPDATE tbl_Benutzer SET Einwilligungserklaerung=? WHERE ID=?"),anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_newvalue),BA.NumberToString(_id)}));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
__c.LogImpl("460489733","Datenbank Fehler UpdateConsentToTheUseOfPersonalData: "+__c.LastException(getActivityBA()).getMessage(),__c.Colors.Red);
 };
return "";
}
public static class ResumableSub_InsertPasswordRegex extends BA.ResumableSub {
public ResumableSub_InsertPasswordRegex(obrator.firmus.cdatabasebkk parent,String _passregex) {
this.parent = parent;
this._passregex = _passregex;
}
obrator.firmus.cdatabasebkk parent;
String _passregex;
Object _senderfilter = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 6;
// Any exception from here until the batch result arrives jumps to state 5, which logs it and then
// finishes in state 6.
this.catchState = 5;
// With no WHERE clause, every row of tbl_Settings gets the new pattern.
parent._dblayer._sqlhelper.AddNonQueryToBatch(BA.ObjectToString("UPDATE tbl_Settings SET PasswortRegex=?"),anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_passregex}));
_senderfilter = parent._dblayer._sqlhelper.ExecNonQueryBatch(ba,BA.ObjectToString("SQL"));
// continues in state 7 once the batch has completed
parent.__c.WaitFor("sql_nonquerycomplete", ba, this, _senderfilter);
this.state = 7;
return;
case 7:
this.state = 6;
// The first argument of the completion event is the batch's success flag.
_success = (Boolean) result[0];
;
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
parent.__c.LogImpl("457016327","InsertPasswordRegex Fehler: "+parent.__c.LastException(parent.getActivityBA()).getMessage(),parent.__c.Colors.Red);
 if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
        }
        catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception goes to the caller.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
        }
}
}
}
public void _sql_nonquerycomplete(boolean _success) throws Exception{
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Every sub name is reported as not found.
return BA.SubDelegator.SubNotFound;
}
}
