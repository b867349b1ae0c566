/*
 * Holds application-wide setup and shared state. onCreate stores static references to the
 * application and its context, then initializes shared services, the X5 web engine, per-process
 * WebView data directories, the SDK layer and Umeng push handlers. Push messages carrying a
 * targetUrl extra open NormalWebViewActivity on that URL. Screens add themselves to, and remove
 * themselves from, an activity list that exit() uses to finish them all before ending the process.
 * Bugly upgrade setup and push alias binding are exposed as methods for other code to call.
 */
package com.allenia.ih.doctorapp;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;
import androidx.multidex.MultiDex;

import com.allenia.ih.doctorapp.webview.NormalWebViewActivity;
import com.renvovik.products.base.App;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import shared.device.info.DeviceParams;
import shared.sdk.core.SdkInitializer;
import shared.ui.common.base.util.setup.ServiceInitializer;

public class BaseApplication extends App {

    /**
     * Changed only through addActivity, removeActivity and exit. Being a plain list, it keeps
     * duplicates.
     */
    public ArrayList<Activity> activities = new ArrayList<Activity>();
    /**
     * Assigned in onCreate, so getInstance returns null and the process-name lookup fails if
     * either is used before then.
     */
    public static BaseApplication gaudetenetApplication;
    public String tag = "Application";
    public static Context appContext;
    public static Stack<Activity> activityStack;
    /**
     * 当前注册的context
     * @return
     */
    public static Context currentContext() {
        return appContext;
    }

    /**
     * Walks the running processes and keeps the name whose pid equals this process's. If nothing
     * matches, the result stays the empty string.
     */
    private String getCurrentProcessName() {
        int p = android.os.Process.myPid();
        String processName = "";

        ActivityManager manager = (ActivityManager) gaudetenetApplication.getSystemService(ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()){

            if (process.pid == p) {
                processName = process.processName;
            }
        }
        return processName;
    }

    /**
     * The main process runs under the package name, so any other process name counts as secondary.
     */
    private Boolean isMainProcess(){
        return gaudetenetApplication.getPackageName().equals(getCurrentProcessName());
    }

    /**
     * From Android P, WebView data may not be shared between processes. Each non-main process
     * therefore gets a directory suffixed with its own process name, and this must happen before
     * that process creates its first WebView.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    private void setWebViewDataDirectorySuffix() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if(!isMainProcess()){
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static BaseApplication getInstance() {
        return gaudetenetApplication;
    }

    /**
     * True only when a process named after the package has foreground importance, and a null
     * process list counts as background. It reads appContext, so it works only after onCreate.
     */
    public static boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) appContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = appContext.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public void addActivity(Activity activity) {
        if (activity != null) {
            if (activities != null) {
                activities.add(activity);
            }
        }

    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public Activity currentActivity() {
        // A null or empty stack means there is no current activity, and null is returned.
        if (activityStack != null && !activityStack.empty()) {
            return activityStack.lastElement();
        }
        return null;
    }

    /**
     * Finishes activities from the most recently added back to the first, removing each one so the
     * size falls to zero. Any exception is printed, and the process still ends with
     * System.exit(0).
     */
    public void exit() {
        try {
            if (activities != null) {
                while (activities.size() > 0) {
                    Activity activity = activities
                            .get(activities.size() - 1);
                    activities.remove(activities.size() - 1);
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.exit(0);
    }

    public void initBugly() {
        Beta.autoInit = true;


        Beta.autoCheckUpgrade = true;


        // Checks run 60 * 1000 = 60000 ms (one minute) apart, and the first one waits 4 * 1000 =
        // 4000 ms after start.
        Beta.upgradeCheckPeriod = 60 * 1000;


        Beta.initDelay = 4 * 1000;



        Beta.largeIconId = R.mipmap.ic_launcher;


        Beta.smallIconId = R.mipmap.ic_launcher;


        Beta.defaultBannerId = R.mipmap.ic_launcher;




        // Downloaded upgrade packages are stored in the public Downloads directory.
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);


        Beta.showInterruptedStrategy = true;



        Beta.canShowUpgradeActs.add(NormalWebViewActivity.class);



        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog;



        Beta.tipsDialogLayoutId = R.layout.tips_dialog;



        Beta.enableNotification = true;





        Beta.autoDownloadOnWifi = true;





        Beta.canShowApkInfo = true;

        //关闭热更新能力
        Beta.enableHotfix = false;
        Bugly.setAppChannel(this, "yingyongbao");
        Bugly.init(this, "BUGLY_APP_ID", false);
    }

    @Override
    public void onCreate(){
        MultiDex.install(this);
        super.onCreate();
        // Both statics are set before the initializers below. setWebViewDataDirectorySuffix
        // reaches gaudetenetApplication through getCurrentProcessName, and the push handlers read
        // appContext through currentContext.
        appContext = this.getApplicationContext();
        gaudetenetApplication = this;

        ServiceInitializer.initialize(this);
        // Both X5 callbacks are empty, so the outcome of core and view initialization is not acted
        // on.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override

            public void onViewInitFinished(boolean success) {

       // x5内核初始化完成的回调，success x5内核是否初始化成功


            }



            @Override

            public void onCoreInitFinished() {
            }

        };

QbSdk.initX5Environment(this.getApplicationContext(), cb);

        setWebViewDataDirectorySuffix();
        SdkInitializer.initialize(this);
        PushAgent pushAgent = PushAgent.getInstance(this);
        // The handlers are fields built when the object is constructed, so they already exist when
        // onCreate registers them here.
        pushAgent.setNotificationClickHandler(notificationClickHandler);
        pushAgent.setMessageHandler(messageHandler);
    }


    public UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
        @Override
        public void launchApp(Context context, UMessage uMessage) {
            super.launchApp(context, uMessage);
            if (uMessage.extra.containsKey("targetUrl")) {
                Intent intent = new Intent(BaseApplication.currentContext(), NormalWebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", uMessage.extra.get("targetUrl"));
                context.startActivity(intent);
            }
        }
    };

    public UmengMessageHandler messageHandler = new UmengMessageHandler() {

        @Override
        public Notification getNotification(Context context, UMessage uMessage) {
            if (uMessage.extra.containsKey("targetUrl")) {
                Intent intent = new Intent(BaseApplication.currentContext(), NormalWebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", uMessage.extra.get("targetUrl"));
                context.startActivity(intent);
            }
            return super.getNotification(context, uMessage);
        }

    };
    public void removePush(String alias){
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // The alias is bound under type "Doctor" in registerPush, and removal must use the same
        // type to match. The callback ignores the result, so a failure goes unnoticed here.
        mPushAgent.deleteAlias(alias, "Doctor", new UTrack.ICallBack() {

            @Override
            public void onMessage(boolean isSuccess, String message) {
            }
        });
    }

    public void registerPush(String alias){
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.addAlias(alias, "Doctor", new UTrack.ICallBack() {

            @Override
            public void onMessage(boolean isSuccess, String message) {
            }
        });
    }

    /**
     * Exceptions from the device lookups are swallowed, so the result may hold both keys, only
     * device_id, or neither. A null context gives an empty DeviceParams.
     */
    private DeviceParams buildDeviceInfo(Context appContext) {
        DeviceParams deviceParams = new DeviceParams();
        if (appContext != null) {
            try {
                deviceParams.put("device_id", DeviceConfig.getDeviceIdForGeneral(appContext));
                deviceParams.put("mac", DeviceConfig.getMac(appContext));
            } catch (Exception e) {
            }
        }

        return deviceParams;
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            if (activities != null) {
                // ArrayList.remove drops only the first matching entry, so an activity added twice
                // stays listed once.
                activities.remove(activity);
            }
        }
    }
}
