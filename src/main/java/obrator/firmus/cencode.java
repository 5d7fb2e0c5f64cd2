/*
 * Keeps string values under string keys in one map, read lazily from a file in the internal folder
 * and rewritten in full after every change. Every accessor calls _init first, so callers need no
 * setup. _getkey builds on _contains, _put and _get to create one random key per mode on first
 * use. buildProof only assembles an upload map and never touches the store.
 */
package obrator.firmus;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.encryption.Base64;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

/**
 * The app's store for secrets (the database key "dbpass", the stored "Passwort", the data keys).
 * Values are kept in a file in the app's internal folder, so they outlive a restart of the app.
 */
public class cencode {
public static String _storefile = "cencode.map";
public static Map _store = null;
public static String  _init(BA _ba) throws Exception{
// Once loaded, the map stays in memory for the process, and the file is not read again.
if (_store != null && _store.IsInitialized()) { 
return "";};
if (File.Exists(File.getDirInternal(),_storefile)) { 
_store = File.ReadMap(File.getDirInternal(),_storefile);
 }else {
_store = new Map();
_store.Initialize();
 };
return "";
}
public static boolean  _contains(BA _ba,String _key) throws Exception{
_init(_ba);
return _store.ContainsKey((Object)(_key));
}
public static String  _put(BA _ba,String _key,String _value) throws Exception{
_init(_ba);
_store.Put((Object)(_key),(Object)(_value));
// The whole map is written back, so the file matches memory after each put or remove.
File.WriteMap(File.getDirInternal(),_storefile,_store);
return "";
}
public static String  _get(BA _ba,String _key) throws Exception{
_init(_ba);
// A missing key reads as an empty string, the same as a stored empty value; _contains tells the
// two apart.
return BA.ObjectToString(_store.GetDefault((Object)(_key),(Object)("")));
}
public static String  _remove(BA _ba,String _key) throws Exception{
_init(_ba);
_store.Remove((Object)(_key));
File.WriteMap(File.getDirInternal(),_storefile,_store);
return "";
}
/** The key of an encryption mode; mode 0 means no encryption. A mode's key is made once and kept. */
public static String  _getkey(BA _ba,int _mode) throws Exception{
byte[] _b = null;
if (_mode==0) { 
return "";};
if (_contains(_ba,"key"+BA.NumberToString(_mode))==Common.False) { 
// Thirty-two random bytes are stored as Base64 text under "key" plus the mode. For example, mode 1
// uses "key1", and every later call returns that same text.
_b = new byte[(int) (32)];
new CipherWrapper.SecureRandomWrapper().GetRandomBytes(_b);
_put(_ba,"key"+BA.NumberToString(_mode),new Base64().EncodeBtoS(_b,(int) (0),(int) (32)));
 };
return _get(_ba,"key"+BA.NumberToString(_mode));
}
/** The upload form of a stored proof: its content with the name, type and encryption it was stored with. */
public static Map  buildProof(BA _ba,String _content,String _name,String _mime,int _verschluesselung,String _key,String _extra) throws Exception{
Map _m = new Map();
_m.Initialize();
_m.Put((Object)("datei"),(Object)(_content));
_m.Put((Object)("name"),(Object)(_name));
_m.Put((Object)("mime"),(Object)(_mime));
_m.Put((Object)("verschluesselung"),(Object)(_verschluesselung));
_m.Put((Object)("key"),(Object)(_key));
// The five other entries are always present; "zusatz" is added only when the extra text is not
// empty.
if (_extra.length()>0) { 
_m.Put((Object)("zusatz"),(Object)(_extra));};
return _m;
}
}
