/*
 * Holds five attachment values, set together by _initialize and read back through the getters.
 * Nothing is checked or converted; before _initialize the texts are empty and the size is 0.
 */
package obrator.firmus;

import anywheresoftware.b4a.BA;

/** One attachment of a message: its file name, type, suffix, size and content as text. */
public class cmessageattachment {
private String _name = "";
private String _mime = "";
private String _suffix = "";
private long _size = 0;
private String _content = "";
public String  _initialize(BA _ba,String _n,String _m,String _s,long _sz,String _c) throws Exception{
_name = _n;
_mime = _m;
_suffix = _s;
_size = _sz;
_content = _c;
return "";
}
public String getName() { return _name; }
public String getMime() { return _mime; }
public String getSuffix() { return _suffix; }
public long getSize() { return _size; }
public String getContent() { return _content; }
}
