// Stand-in for the B4A library code module b4a.example.scaleviews, written for this project.
package b4a.example;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

/** Scales layouts designed for a 320dip-wide screen to the device's width. */
public class scaleviews {
    /** The scale factor: screen width in dip over 320. */
    public static double _getscale(BA ba) {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return dm.widthPixels / dm.density / 320.0;
    }

    /** Scales the view's position, size and (for text views) text size. */
    public static String _scaleview(BA ba, ConcreteViewWrapper v) {
        double s = _getscale(ba);
        View view = v.getObject();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0)
                lp.width = (int) Math.round(lp.width * s);
            if (lp.height > 0)
                lp.height = (int) Math.round(lp.height * s);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                m.leftMargin = (int) Math.round(m.leftMargin * s);
                m.topMargin = (int) Math.round(m.topMargin * s);
            }
            view.setLayoutParams(lp);
        }
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * s));
        }
        return "";
    }
}
