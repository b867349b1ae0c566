/*
 * Tests the start screen. On a first open it shows a consent dialog whose text holds two clickable
 * agreement links. Declining finishes the screen. Agreeing stores "agree" as "2" and, after a
 * delay, opens the login, or the web screen when a user with auditStatus 2 is saved. A second
 * instance that is not the task root finishes at once, with no dialog and no route. The helpers
 * nextStarted and wait1500 read the started screen and move the main looper's clock forward.
 */
package com.allenia.ih.doctorapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.webview.NormalWebViewActivity;
import com.renvovik.android.utils.SPUtils;
import com.renvovik.products.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The Kotlin start screen: the consent dialog and the route after it. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Returns null rather than failing when nothing was started, so secondInstanceClosesAtOnce can
     * assert that no screen opened.
     */
    private static String nextStarted() {
        Object next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : ((android.content.Intent) next).getComponent().getClassName();
    }

    private static void wait1500() {
        // idleFor moves the main looper's clock on 1500 ms and runs every task due by then. This
        // is enough for the delayed route to run in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void firstOpenAsksForConsentWithBothAgreementLinks() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView tag = dialog.findViewById(R.id.tag);
        // The agreement links are the ClickableSpans in the dialog's text: links[0] opens
        // ShiYongActivity and links[1] opens YingSiActivity.
        ClickableSpan[] links = ((Spanned) tag.getText()).getSpans(0, tag.length(), ClickableSpan.class);
        links[0].onClick(tag);
        assertEquals(ShiYongActivity.class.getName(), nextStarted());
        links[1].onClick(tag);
        assertEquals(YingSiActivity.class.getName(), nextStarted());

        dialog.findViewById(R.id.no_agree).performClick();
        assertTrue(activity.isFinishing());
        // Read with the default "1", the value is still "1" after declining, while agreeing makes
        // it "2".
        assertEquals("1", SPUtils.getString(App.CONTEXT, "agree", "1"));
    }

    @Test
    public void agreeingStoresConsentAndOpensLoginThenLaterOpensSkipTheDialog() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        wait1500();
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertEquals("2", SPUtils.getString(App.CONTEXT, "agree", "1"));

        // reset drops the dialog recorded by the first open, so the null check below proves that
        // the second open showed none.
        ShadowDialog.reset();
        // A saved user with auditStatus 2 sends the next start to NormalWebViewActivity instead of
        // the login.
        SPUtils.put(App.CONTEXT, "user", "{\"auditStatus\":2,\"account\":\"" + Screens.PHONE + "\"}");
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        wait1500();
        assertEquals(NormalWebViewActivity.class.getName(), nextStarted());
        assertTrue(again.isFinishing());
    }

    @Test
    public void secondInstanceClosesAtOnce() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // The task-root flag is set before setup because the screen acts on it while being
        // created, as the finishing check right after setup shows.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.setup();
        assertTrue(controller.get().isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        wait1500();
        assertNull(nextStarted());
        // A screen that closed at once stored no consent key.
        assertFalse(SPUtils.contains(App.CONTEXT, "agree"));
    }
}
