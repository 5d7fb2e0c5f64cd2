// Stand-in for the B4A runtime class anywheresoftware.b4a.objects.NotificationWrapper, written for this project.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

/** Builds and posts a status bar notification. */
public class NotificationWrapper {
    private static final String CHANNEL = "channel_default";
    private Notification.Builder builder;

    /** importance: 1 (min) .. 4 (high), NotificationManager's IMPORTANCE_* values. */
    public void Initialize2(int importance) {
        Context c = BA.applicationContext;
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Notifications", importance));
            builder = new Notification.Builder(c, CHANNEL);
        } else {
            builder = new Notification.Builder(c);
        }
        builder.setAutoCancel(true);
    }

    /** Sets the small icon from a drawable resource of the app (falls back to the app's icon). */
    public void setIcon(String resourceName) {
        Context c = BA.applicationContext;
        int id = c.getResources().getIdentifier(resourceName, "drawable", c.getPackageName());
        if (id == 0)
            id = c.getApplicationInfo().icon;
        if (id == 0)
            id = android.R.drawable.ic_dialog_info;
        builder.setSmallIcon(id);
    }

    public void setNumber(int number) {
        builder.setNumber(number);
    }

    /** Title, body and the activity (a Class) that a tap on the notification opens. */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
        Context c = BA.applicationContext;
        builder.setContentTitle(title).setContentText(body);
        if (activity instanceof Class) {
            Intent i = new Intent(c, (Class<?>) activity);
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            builder.setContentIntent(PendingIntent.getActivity(c, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
    }

    public void Notify(int id) {
        NotificationManager nm = (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(id, builder.build());
    }
}
