// Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure): records whether init was called.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean inited;

    public static void preInit(Context context, String appKey, String channel) {
    }

    /**
     * Only sets the flag; no Umeng service is started.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        inited = true;
    }

    public static boolean isInit() {
        return inited;
    }
}
