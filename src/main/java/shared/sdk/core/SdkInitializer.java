/*
 * createWXAPI builds the WeChat API object for the app id, with signature checking turned on by
 * the true argument, and registerApp registers the app under that id. The object itself is not
 * stored.
 */
package shared.sdk.core;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Registers the app with WeChat, which share and mini-program launch go through.
 */
public class SdkInitializer {
    static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public static void initialize(Application application) {
        IWXAPI api = WXAPIFactory.createWXAPI(application, WECHAT_APP_ID, true);
        api.registerApp(WECHAT_APP_ID);
    }
}
