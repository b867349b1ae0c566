// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): counts page resumes and pauses locally.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    private static int resumed;

    public static void onResume(Context context) {
        resumed++;
    }

    public static void onPause(Context context) {
        if (resumed > 0) resumed--;
    }
}
