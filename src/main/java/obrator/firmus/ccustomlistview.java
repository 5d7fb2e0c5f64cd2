/*
 * Keeps panels in a list and reports how many there are and which panel is at a given index.
 */
package obrator.firmus;

import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

// The paged list view: one panel per page
public class ccustomlistview {
private List _panels = new List();
public int GetPageCount() {
// An uninitialized list counts as zero pages instead of throwing.
return _panels.IsInitialized() ? _panels.getSize() : 0;
}
/**
 * Valid indices run from 0 to GetPageCount() - 1.
 */
public PanelWrapper GetPanel(int _index) {
return (PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), _panels.Get(_index));
}
}
