// Stand-in for the B4A runtime class anywheresoftware.b4a.objects.WebViewWrapper, written for this project.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

/** Wraps an android WebView. */
public class WebViewWrapper extends ViewWrapper<WebView> {
}
