// Stand-in for the B4A library class de.donmanfred.ShortcutBadgerwrapper, written for this project.
package de.donmanfred;

import android.content.Intent;

import anywheresoftware.b4a.BA;

/** Sets the count badge on the launcher icon through the launcher's badge broadcast. */
public class ShortcutBadgerwrapper {
    /** Nothing to prepare: the count goes out as a broadcast. */
    public void Initialize(BA ba) {
    }

    /** Sends the badge count to launchers that accept the common BADGE_COUNT_UPDATE broadcast. */
    public void applyCount(BA ba, int count) {
        // Only the generic broadcast goes out, unlike ShortcutBadger, which picks a badger
        // matching the installed launcher.
        android.content.Context c = BA.applicationContext;
        Intent launch = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
        Intent i = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        i.putExtra("badge_count", count);
        i.putExtra("badge_count_package_name", c.getPackageName());
        if (launch != null && launch.getComponent() != null)
            i.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        c.sendBroadcast(i);
    }

    public void removeCount(BA ba) {
        applyCount(ba, 0);
    }
}
