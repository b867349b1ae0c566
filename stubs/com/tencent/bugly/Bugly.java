// Stand-in for the Bugly SDK (com.tencent.bugly.Bugly): takes the app id and channel, reports nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    /**
     * Empty here, while the real Bugly.init starts crash reporting.
     */
    public static void init(Context context, String appId, boolean debug) {
    }

    public static void setAppChannel(Context context, String channel) {
    }
}
