/*
 * Stores the caller's BA and a message ID in _initialize; nothing else happens.
 */
package obrator.firmus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/** One message of the message store, by its ID in tbl_Nachrichten. */
public class cmessage extends B4AClass.ImplB4AClass {
public int _id = 0;
public String  _initialize(BA _ba,int _messageid) throws Exception{
ba = _ba;
_id = _messageid;
return "";
}
}
