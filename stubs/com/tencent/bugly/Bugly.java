// Stand-in for the Bugly SDK (com.tencent.bugly.Bugly): records the app id and channel, reports nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    private static String appId;
    private static String channel;

    public static void init(Context context, String appId, boolean debug) {
        Bugly.appId = appId;
    }

    public static void setAppChannel(Context context, String channel) {
        Bugly.channel = channel;
    }
}
