// Stand-in for the B4A runtime class anywheresoftware.b4a.keywords.StringBuilderWrapper, written for this project.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

/** A StringBuilder; toString() gives the built text. */
public class StringBuilderWrapper extends AbsObjectWrapper<StringBuilder> {
    public void Initialize() {
        setObject(new StringBuilder());
    }

    public StringBuilderWrapper Append(String text) {
        getObject().append(text);
        return this;
    }
}
