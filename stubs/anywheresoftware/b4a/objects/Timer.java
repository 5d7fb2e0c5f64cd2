// Stand-in for the B4A runtime class anywheresoftware.b4a.objects.Timer, written for this project.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** Raises <eventname>_tick on the main looper every interval milliseconds while enabled. */
public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private int generation;

    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
        setEnabled(false);
    }

    public void setEnabled(boolean enabled) {
        if (ba == null)
            throw new RuntimeException("Timer should first be initialized.");
        this.enabled = enabled;
        generation++;
        if (enabled)
            schedule(generation);
    }

    private void schedule(final int gen) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                if (!enabled || gen != generation)
                    return;
                schedule(gen);
                ba.raiseEvent2(Timer.this, false, eventName, false);
            }
        }, interval);
    }
}
