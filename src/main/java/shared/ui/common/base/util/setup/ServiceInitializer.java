/*
 * preInit at application start and the later init use the same key and channel. shouldInit reports
 * whether the full init is still pending, so callers can check it before init and avoid running it
 * twice.
 */
package shared.ui.common.base.util.setup;

import android.app.Application;
import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * Statistics and push start in two steps: a pre-init when the application starts, which collects
 * nothing, and the full init once the user is in the app (the main screen asks for it).
 */
public class ServiceInitializer {
    static final String APP_KEY = "UMENG_APP_KEY";
    /**
     * Both calls receive this same channel, so preInit and init always agree on it.
     */
    static final String CHANNEL = "yingyongbao";
    static final String PUSH_SECRET = "UMENG_MESSAGE_SECRET";

    public static void initialize(Application application) {
        UMConfigure.preInit(application, APP_KEY, CHANNEL);
    }

    public static boolean shouldInit(Context context) {
        return !UMConfigure.isInit();
    }

    public static void init(Context context) {
        // The device type and push secret are passed only here, not in preInit.
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, PUSH_SECRET);
    }
}
