// Stand-in for the B4A runtime class anywheresoftware.b4a.keywords.B4AApplication, written for this project.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;

/** Facts about the installed application. */
public class B4AApplication {
    public static String getPackageName() {
        return BA.applicationContext.getPackageName();
    }

    public static String getVersionName() {
        try {
            return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
