/*
 * Applies two window settings to the given activity in one static call. setFlags gets the same
 * value as flag and mask, so it turns on only the hardware-acceleration bit and leaves the other
 * window flags as they were.
 */
package common.app.module.base.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Prepares the window of a screen that shows a web page: drawn with hardware acceleration (video,
 * animation) and resized when the keyboard opens, so the page's input fields stay in view.
 */
public class ActivityHelper {
    public static void init(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
