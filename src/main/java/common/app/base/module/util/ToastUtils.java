/*
 * Shows a toast, doing nothing for a null context or message; any duration other than LENGTH_LONG
 * is treated as LENGTH_SHORT.
 */
package common.app.base.module.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    /**
     * @param duration Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1)
     */
    public static void show(Context context, String message, int duration) {
        if (context == null || message == null) return;
        Toast.makeText(context, message, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
