/*
 * Posts a short toast with the exception's message to the main looper, so handle may be called
 * from any thread, including the loader thread used by ImageUtils.
 */
package lib.app.base.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Tells the user that a background job failed.
 */
public class ErrorHandler {
    public static void handle(final Context context, final Exception e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A null message shows as the text null after the prefix.
                Toast.makeText(context, "加载失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
