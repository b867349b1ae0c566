/*
 * Subclasses read the screen through activity.get(), which gives null once the screen has been
 * collected, so every use must check it first. The looper is the main one, whatever thread creates
 * the handler.
 */
package common.app.lib.core.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that belongs to a screen; replies of background work come to the screen
 * through it. It holds the screen weakly, so a pending reply does not keep a closed screen.
 */
public class ActivityHandler extends Handler {
    protected final WeakReference<Activity> activity;

    public ActivityHandler(Activity activity) {
        super(Looper.getMainLooper());
        this.activity = new WeakReference<>(activity);
    }
}
