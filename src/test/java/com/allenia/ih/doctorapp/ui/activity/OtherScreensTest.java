/*
 * Checks the smaller screens one at a time under Robolectric. The three agreement pages are
 * verified through assertPage, which reads the toolbar title and the page the WebView loaded, then
 * presses the toolbar's back button and expects the screen to finish. The demo and test screens
 * are driven through a permission request answered by hand, and the WeChat callback screen is
 * checked to close at once and to be declared in the manifest.
 */
package com.allenia.ih.doctorapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.wxapi.WXEntryActivity;
import com.renvovik.android.zxing.CustomCaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The agreement pages, DemoActivity, TestActivity and the WeChat callback screen. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    private static void assertPage(Class<? extends Activity> screen, String title, String page) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals(title, ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // The expected URL keeps the four slashes as written, and the page must be loaded from the
        // app's bundled assets.
        assertEquals("file:////android_asset/" + page, shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The navigation button is the toolbar's only ImageButton child, so every ImageButton
        // found is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementPagesShowTheirBundledPages() throws Exception {
        assertPage(ProtocalActivity.class, "互联网诊疗风险告知及知情同意书", "article1.html");
        assertPage(ShiYongActivity.class, "《用户使用协议》", "fuwu_xieyi.html");
        assertPage(YingSiActivity.class, "《隐私保护政策》", "siquan_zhengce.html");
        for (String page : new String[]{"article1.html", "fuwu_xieyi.html", "siquan_zhengce.html"}) {
            // open throws if an asset is absent, so this proves every page named above is really
            // bundled.
            RuntimeEnvironment.getApplication().getAssets().open(page).close();
        }
    }

    @Test
    public void demoScansAfterThePermissionAndShowsTheResult() {
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        Screens.click(demo, R.id.button);
        ShadowActivity.PermissionsRequest asked = shadowOf(demo).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
        shadowOf(demo.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The request code and permissions are taken from the recorded request so the activity
        // matches its own pending call.
        demo.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scan = Screens.nextStarted();
        assertEquals(CustomCaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner is started in continuous mode, and its scanned text comes back as a toast.
        assertTrue(scan.getBooleanExtra("key_continuous_scan", false));

        shadowOf(demo).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "ABC-123"));
        assertEquals("ABC-123", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void testScreenCallsOnceCallPhoneIsGrantedAndNotOnADenial() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        TestActivityPermissionsDispatcher.showCameraWithPermissionCheck(test);
        ShadowActivity.PermissionsRequest asked = shadowOf(test).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // Drains anything already started so the null check below sees only what the denial
        // started.
        shadowOf(test).getNextStartedActivity();
        test.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(test).getNextStartedActivity());

        shadowOf(test.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The same request answered with a grant now starts the call, which the denial did not.
        test.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(test).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:10086", call.getDataString());
    }

    @Test
    public void weChatCallbackScreenIsRegisteredAndCloses() throws Exception {
        Activity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        // getActivityInfo throws PackageManager.NameNotFoundException if the screen is not
        // declared in the manifest, so a passing call proves it is registered.
        RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), WXEntryActivity.class), 0);
    }
}
