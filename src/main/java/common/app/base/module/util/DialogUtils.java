/*
 * Sets a dialog window's width, height and gravity from shares of the screen size, in pixels taken
 * from the display metrics.
 */
package common.app.base.module.util;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Sizes and places a dialog's window before it shows.
 */
public class DialogUtils {
    /**
     * @param widthRatio  share of the screen width
     * @param heightRatio share of the screen height; 0 wraps the content
     * @param gravity     where the window sits (Gravity)
     */
    public static void showBottom(Dialog dialog, Context context, double widthRatio, double heightRatio, int gravity) {
        Window window = dialog.getWindow();
        // Without a window there is nothing to size, and the call does nothing.
        if (window == null) return;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // Truncated to whole pixels: a 1080 px wide screen with ratio 0.8 gives 864.
        params.width = (int) (metrics.widthPixels * widthRatio);
        // Any ratio of zero or less wraps the content.
        params.height = heightRatio > 0 ? (int) (metrics.heightPixels * heightRatio) : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = gravity;
        window.setAttributes(params);
    }
}
