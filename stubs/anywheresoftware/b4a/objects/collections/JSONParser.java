// Stand-in for the B4A runtime class anywheresoftware.b4a.objects.collections.JSONParser, written for this project.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/** Reads JSON (leniently, as org.json does) into Maps and Lists of java.util objects. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    public Map NextObject() throws JSONException {
        Map m = new Map();
        m.setObject(toMap((JSONObject) expect(tokener.nextValue(), JSONObject.class)));
        return m;
    }

    public List NextArray() throws JSONException {
        List l = new List();
        l.setObject(toList((JSONArray) expect(tokener.nextValue(), JSONArray.class)));
        return l;
    }

    private static Object expect(Object v, Class<?> c) throws JSONException {
        if (!c.isInstance(v))
            throw new JSONException("Expected a " + c.getSimpleName() + " but found: " + v);
        return v;
    }

    static java.util.Map toMap(JSONObject o) throws JSONException {
        LinkedHashMap m = new LinkedHashMap();
        for (Iterator<String> it = o.keys(); it.hasNext();) {
            String k = it.next();
            m.put(k, toJava(o.get(k)));
        }
        return m;
    }

    static java.util.List toList(JSONArray a) throws JSONException {
        ArrayList l = new ArrayList();
        for (int i = 0; i < a.length(); i++)
            l.add(toJava(a.get(i)));
        return l;
    }

    /** Objects become java.util.Map, arrays java.util.List; JSON null stays JSONObject.NULL. */
    static Object toJava(Object v) throws JSONException {
        if (v instanceof JSONObject)
            return toMap((JSONObject) v);
        if (v instanceof JSONArray)
            return toList((JSONArray) v);
        return v;
    }

    /** Writes a Map or a List as JSON text. */
    public static class JSONGenerator {
        private Object root;

        public void Initialize(Map map) {
            root = map.getObject();
        }

        public void Initialize2(List list) {
            root = list.getObject();
        }

        public String ToString() throws JSONException {
            return String.valueOf(toJson(root));
        }

        static Object toJson(Object v) throws JSONException {
            if (v instanceof AbsObjectWrapper)
                v = ((AbsObjectWrapper) v).getObjectOrNull();
            if (v instanceof java.util.Map) {
                JSONObject o = new JSONObject();
                for (Object e : ((java.util.Map) v).entrySet()) {
                    java.util.Map.Entry en = (java.util.Map.Entry) e;
                    o.put(String.valueOf(en.getKey()), toJson(en.getValue()));
                }
                return o;
            }
            if (v instanceof java.util.List) {
                JSONArray a = new JSONArray();
                for (Object x : (java.util.List) v)
                    a.put(toJson(x));
                return a;
            }
            if (v instanceof Object[]) {
                JSONArray a = new JSONArray();
                for (Object x : (Object[]) v)
                    a.put(toJson(x));
                return a;
            }
            if (v == null)
                return JSONObject.NULL;
            if (v instanceof Number || v instanceof Boolean || v instanceof String || v == JSONObject.NULL)
                return v;
            return String.valueOf(v);
        }
    }

    /** Wraps a JSON text and converts it to a Map. */
    public static class JSONConverter extends AbsObjectWrapper<String> {
        public Map ToMap() throws JSONException {
            JSONParser p = new JSONParser();
            p.Initialize(getObject());
            return p.NextObject();
        }
    }
}
