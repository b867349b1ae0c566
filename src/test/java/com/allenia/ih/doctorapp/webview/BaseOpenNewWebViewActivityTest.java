/*
 * Tests BaseOpenNewWebViewActivity, which is opened with a "url" extra and an optional
 * HIDE_NAV_BAR flag. The screen loads the url, shows the title its WebChromeClient receives, and
 * shows the nav bar only when the flag is false. Its back button steps back through the web
 * history while there is one, and closes the screen otherwise.
 */
package com.allenia.ih.doctorapp.webview;

import com.allenia.ih.doctorapp.activity.Server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The page that the web screen's openWebView opens. */
@RunWith(RobolectricTestRunner.class)
public class BaseOpenNewWebViewActivityTest {

    @Before
    public void setUp() throws Exception {
        Server.start();
    }

    /**
     * A null hideNavBar leaves the extra out, and the screen then hides the bar just as with true.
     */
    private BaseOpenNewWebViewActivity open(Boolean hideNavBar) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseOpenNewWebViewActivity.class)
                .putExtra("url", "http://127.0.0.1/h5/news");
        if (hideNavBar != null) intent.putExtra(BaseOpenNewWebViewActivity.HIDE_NAV_BAR, hideNavBar);
        return Robolectric.buildActivity(BaseOpenNewWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheUrlWithItsTitleAndTheNavBarAsAsked() {
        BaseOpenNewWebViewActivity page = open(false);
        assertEquals("http://127.0.0.1/h5/news", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.topNavBar.getVisibility());
        // onReceivedTitle is called by hand, standing for the page reporting its title.
        shadowOf(page.webView).getWebChromeClient().onReceivedTitle(page.webView, "健康资讯");
        assertEquals("健康资讯", page.titleView.getText().toString());
        assertEquals(View.GONE, open(null).topNavBar.getVisibility());
        assertEquals(View.GONE, open(true).topNavBar.getVisibility());
    }

    @Test
    public void backWalksTheHistoryThenCloses() {
        BaseOpenNewWebViewActivity page = open(false);
        // While the WebView can go back, a back click calls goBack once and keeps the screen.
        shadowOf(page.webView).setCanGoBack(true);
        page.back.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        shadowOf(page.webView).setCanGoBack(false);
        // SystemClock.sleep puts 600 ms of clock time between the first back click and the second.
        SystemClock.sleep(600);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        page.back.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
