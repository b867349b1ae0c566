// Stand-in for the Tencent X5 web core (com.tencent.smtt.sdk.QbSdk): there is no X5 core, so the init
// reports the core done and the X5 view not loaded (the system WebView is used).
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    public interface PreInitCallback {
        void onViewInitFinished(boolean success);

        void onCoreInitFinished();
    }

    /**
     * Calls back at once on the caller's thread and always reports the X5 view as not loaded.
     */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
