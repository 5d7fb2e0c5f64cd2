package obrator.firmus;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import de.donmanfred.ShortcutBadgerwrapper;

/**
 * Static helpers for pages, badges and lists. The mostCurrent instance is only used to reach other
 * modules' state.
 */
public class functions {
private static functions mostCurrent = new functions();
public static String _updatepageimage(BA ba,int _grp,int _page,String _image,String _imagekey,String _datei,String _title) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
if (mostCurrent.starter._pages.IsInitialized() && mostCurrent.starter._pages.getSize()>0) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final anywheresoftware.b4a.BA.IterableList _pagelist = mostCurrent.starter._pages;
final int _pagecount = _pagelist.getSize()
;int _index = 0;
;
for (; _index < _pagecount;_index++){
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_pagelist.Get(_index)));
// The page number is compared as a double and the title without regard to case. There is no break,
// so every matching entry gets the new image, key and file name.
if (_page==(double)(BA.ObjectToNumber(_m.Get((Object)("Seite")))) && _title.equalsIgnoreCase(BA.ObjectToString(_m.Get((Object)("Titel"))))) { 
// The wrapper holds the map that is stored in the list, so these Puts change the stored page entry
// itself.
_m.Put((Object)("Image"),(Object)(_image));
_m.Put((Object)("Key"),(Object)(_imagekey));
_m.Put((Object)("DateiName"),(Object)(_datei));
 };
 }
};
// Once the starter list has entries, the method always returns here, even if no page matched. The
// page lists and the updated flag are then never touched.
if (true) return "";
 };
// The group number is the key into the page lists, and only that group's list is searched.
if (mostCurrent.newprogramtui.hasPages && mostCurrent.newprogramtui.pageLists.getSize()>0 && mostCurrent.newprogramtui.pageLists.ContainsKey((Object)(_grp))) { 
final anywheresoftware.b4a.objects.collections.List _cl = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(mostCurrent.newprogramtui.pageLists.Get((Object)(_grp))));
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final int _pagecount = _cl.getSize()
;int _index = 0;
;
for (; _index < _pagecount;_index++){
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_cl.Get(_index)));
if (_page==(double)(BA.ObjectToNumber(_m.Get((Object)("Seite")))) && _title.equalsIgnoreCase(BA.ObjectToString(_m.Get((Object)("Titel"))))) { 
_m.Put((Object)("Image"),(Object)(_image));
_m.Put((Object)("Key"),(Object)(_imagekey));
_m.Put((Object)("DateiName"),(Object)(_datei));
 };
 }
};
if (true) return "";
 };
// no page list matched: mark the program as changed
mostCurrent.newprogramtui.updated = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String _scaleallpages(BA ba,ccustomlistview _list) throws Exception{
int _i = 0;
int _n = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList _views = null;
{
// With no pages, the last page is -1 and the loop does not run.
final int _lastpage = (int) (_list.GetPageCount()-1);
_i = (int) (0) ;
for (;_i <= _lastpage ;_i++ ) {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = _list.GetPanel(_i);
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_views = _p.GetAllViewsRecursive();
{
final int _lastview = (int) (_views.getSize()-1);
_n = (int) (0) ;
for (;_n <= _lastview ;_n++ ) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (View)(_views.Get(_n)));
// Views that are not initialized are skipped.
if (_v.IsInitialized()) { 
mostCurrent._scaleviews._scaleview(ba,_v);};
 }
};
 }
};
return "";
}
public static String _scalepagesfrom(BA ba,ccustomlistview _list,int _from) throws Exception{
int _i = 0;
int _n = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList _views = null;
{
final int _lastpage = (int) (_list.GetPageCount()-1);
// A start page past the last page scales nothing.
_i = _from ;
for (;_i <= _lastpage ;_i++ ) {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = _list.GetPanel(_i);
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_views = _p.GetAllViewsRecursive();
{
final int _lastview = (int) (_views.getSize()-1);
_n = (int) (0) ;
for (;_n <= _lastview ;_n++ ) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (View)(_views.Get(_n)));
if (_v.IsInitialized()) { 
mostCurrent._scaleviews._scaleview(ba,_v);};
 }
};
 }
};
return "";
}
public static String _scalepage(BA ba,ccustomlistview _list,int _nr) throws Exception{
int _n = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList _views = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = _list.GetPanel(_nr);
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_views = _p.GetAllViewsRecursive();
{
final int _lastview = (int) (_views.getSize()-1);
_n = (int) (0) ;
for (;_n <= _lastview ;_n++ ) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (View)(_views.Get(_n)));
mostCurrent._scaleviews._scaleview(ba,_v);
 }
};
return "";
}
public static String  _updatebadge(BA ba,int _count) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
anywheresoftware.b4a.objects.NotificationWrapper _noti = null;
de.donmanfred.ShortcutBadgerwrapper _s = null;
// The setting must hold a Boolean true; any other value clears the badge.
if ((mostCurrent._configsettings._settings.Get((Object)("BadgetAnzeigen"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
// A count of zero clears the badge instead of showing 0.
if (_count!=0) { 
_phone = new anywheresoftware.b4a.phone.Phone();
_s = new de.donmanfred.ShortcutBadgerwrapper();
// The process BA is used when there is one, so the badge is tied to the process rather than to an
// activity.
_s.Initialize(ba.processBA==null ? ba : ba.processBA);
if (_phone.getSdkVersion()>=26) { 
// from Android 8 on the badge is set together with a notification, except on Xiaomi devices
if (!mostCurrent.starter._manufacturer.replace(" ","").contains("Xiaomi")) { 
_noti = new anywheresoftware.b4a.objects.NotificationWrapper();
_noti.Initialize2((int) (1));
_noti.setIcon("icon");
_noti.setNumber(_count);
_noti.SetInfoNew(ba.processBA==null ? ba : ba.processBA,BA.ObjectToCharSequence("Neue Nachrichten"),BA.ObjectToCharSequence("Sie haben "+BA.NumberToString(_count)+" ungelesene Nachrichten"),main.getObject());
// The fixed id 1 means each call replaces the previous badge notification rather than adding
// another.
_noti.Notify((int) (1));
_s.applyCount(ba.processBA!=null ? ba.processBA : ba,_count);
}
}else {
_s.applyCount(ba.processBA!=null ? ba.processBA : ba,_count);
}
}else {
_clearbadge(ba);
}
}else {
_clearbadge(ba);
}
return "";
}
public static String _setfocusable(BA ba,ConcreteViewWrapper _v,String _focusable) throws Exception{
// View.setFocusable is called through reflection with the value given as text
Reflection _r = new Reflection();
_r.Target = _v.getObject();
// The text must parse as a boolean, such as "true" or "false".
_r.RunMethod2("setFocusable", _focusable, "java.lang.boolean");
return "";
}
public static List _sortmaplist(BA ba,List _list,String _key,boolean _ascending) throws Exception{
// Returns the maps ordered by their value under the key; every matched map is removed from the given list
List _values = new List();
_values.Initialize();
int _size = _list.getSize();
for (int _i = 0; _i < _size; _i++) {
_values.Add(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_list.Get(_i)))).Get(_key));
}
_values.Sort(_ascending);
List _sorted = new List();
_sorted.Initialize();
int _lastvalue = _values.getSize() - 1;
for (int _i = 0; _i <= _lastvalue; _i++) {
int _lastitem = _list.getSize() - 1;
for (int _n = 0; _n <= _lastitem; _n++) {
Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_list.Get(_n)));
// Each matched map is removed, so equal values each pick a different map, in the order of the
// original list.
if (_m.Get(_key).equals(_values.Get(_i))) {
_sorted.Add(_m.getObject());
// Removing inside the inner loop is fine only because of the break that follows. The next pass
// re-reads the list size.
_list.RemoveAt(_n);
break;
}
}
}
return _sorted;
}
public static String _process_globals() throws Exception{
return "";
}

public static class ResumableSub_OpenSpinner extends BA.ResumableSub {
public ResumableSub_OpenSpinner(functions parent,BA ba,SpinnerWrapper _s) {
this.parent = parent;
this._ba = ba;
this._s = _s;
}
Reflection _r = null;
functions parent;
BA _ba;
SpinnerWrapper _s;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_r = new Reflection();
_r.Target = (Object)(_s.getObject());
_r.RunMethod("performClick");
// Sleep(0) yields once, so the click that opens the dropdown is handled before this sub completes
// and the caller resumes.
Common.Sleep(_ba,this,(int) (0));
this.state = 1;
return;

case 1:
this.state = -1;
break;
}
}
}
}
}
