// Stand-in for the Bugly upgrade SDK's settings (com.tencent.bugly.beta.Beta); no upgrade is checked.
package com.tencent.bugly.beta;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Values set here are only stored and nothing reads them, while the real Beta acts on them when
 * Bugly starts.
 */
public class Beta {
    public static boolean autoInit;
    public static boolean autoCheckUpgrade;
    public static long upgradeCheckPeriod;
    public static long initDelay;
    public static int largeIconId;
    public static int smallIconId;
    public static int defaultBannerId;
    public static File storageDir;
    public static boolean showInterruptedStrategy;
    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();
    public static int upgradeDialogLayoutId;
    public static int tipsDialogLayoutId;
    public static boolean enableNotification;
    public static boolean autoDownloadOnWifi;
    public static boolean canShowApkInfo;
    public static boolean enableHotfix;
}
