package shared.ui.common.base.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Colours the status bar of a screen. It may run before the screen's content is set.
 */
public class StatusBarHelper {

    /** A transparent status bar over a full-screen page, with dark icons. */
    public static void setStatusBar(Activity activity) {
        setStatusBar(activity, true, true, android.R.color.transparent);
    }

    /**
     * @param translucent the page is drawn under the status bar
     * @param darkText    dark status bar icons (for a light colour)
     * @param colorRes    the status bar colour
     */
    public static void setStatusBar(Activity activity, boolean translucent, boolean darkText, int colorRes) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (translucent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(translucent ? Color.TRANSPARENT : ContextCompat.getColor(activity, colorRes));
    }
}
