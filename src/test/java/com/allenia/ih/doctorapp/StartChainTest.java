/*
 * Exercises the Java start path under Robolectric: the splash's agreement dialog and its links,
 * and the answer stored under key agree. It also covers routing by the stored login_user, the
 * agreement web pages, and the two-step phone-code login. Activities never launch each other here,
 * so nextStarted polls the recorded started intents and each test builds the next screen itself
 * from them. setUp calls Server.start before every test, and codes the server issued are read back
 * through DoctorServer.code.
 */
package com.allenia.ih.doctorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.allenia.ih.doctorapp.activity.LoginAcountActivity;
import com.allenia.ih.doctorapp.activity.Server;
import com.allenia.ih.doctorapp.activity.LoginCodeActivity;
import com.allenia.ih.doctorapp.activity.ProtocalActivity;
import com.allenia.ih.doctorapp.activity.ShiYongActivity;
import com.allenia.ih.doctorapp.activity.SplashActivity;
import com.allenia.ih.doctorapp.activity.YingSiActivity;
import com.allenia.ih.doctorapp.webview.NormalWebViewActivity;
import com.allenia.ih.doctorapp.widght.AgreementView;
import com.renvovik.android.utils.SPUtils;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.DoctorServer;

/** The Java start: BaseApplication, the splash and its agreement, the agreement pages, and the phone-code login. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    private static final String PHONE = "13900139000";
    /**
     * nextStarted reads the recorded started intents through this application's shadow.
     */
    private BaseApplication app;

    @Before
    public void setUp() {
        Server.start();
        app = (BaseApplication) RuntimeEnvironment.getApplication();
    }

    private Intent nextStarted() {
        // A lambda cannot assign a local variable, so the one-element array carries out the intent
        // it finds. Each call removes one intent from the queue, so two calls return two different
        // starts.
        Intent[] next = new Intent[1];
        Server.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void firstStartAsksForAgreementAndItsLinksOpenTheTerms() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView tag = dialog.findViewById(R.id.tag);
        // The links are taken from the spans over the whole text, and calling onClick directly
        // skips touch handling; index 0 and index 1 are the two links the test expects.
        ClickableSpan[] links = ((Spanned) tag.getText()).getSpans(0, tag.length(), ClickableSpan.class);
        links[0].onClick(tag);
        assertEquals(ShiYongActivity.class.getName(), nextStarted().getComponent().getClassName());
        links[1].onClick(tag);
        assertEquals(YingSiActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Declining finishes the splash and leaves agree unset or "1". A read with default "1"
        // returns "1" in both cases, so the check below covers either.
        dialog.findViewById(R.id.no_agree).performClick();
        assertTrue(splash.isFinishing());
        assertEquals("1", SPUtils.getString(app, "agree", "1"));
    }

    @Test
    public void agreeingRoutesByTheStoredLoginAndLaterStartsSkipTheDialog() {
        // This is a first start with empty preferences, so the dialog shows. Agreeing stores "2",
        // and with no stored login the screen that starts after 1500 ms of advanced time is the
        // account login.
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(LoginAcountActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("2", SPUtils.getString(app, "agree", "1"));

        // Forgets the dialogs seen so far, so the null check below looks only at the second start.
        ShadowDialog.reset();
        // The second start now has agree set to "2" from the first start and a stored login with
        // an account and an access token. It must skip the dialog, open the web screen, and finish
        // itself.
        SPUtils.putString(app, "login_user", "{\"data\":{\"account\":\"doc\",\"login_access_token\":\"t\"}}");
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(NormalWebViewActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void agreementPagesLoadTheirPages() {
        ProtocalActivity protocol = Robolectric.buildActivity(ProtocalActivity.class).setup().get();
        // The protocol screen loads a bundled asset page, and the URL is compared as an exact
        // string.
        assertEquals("file:////android_asset/article1.html", shadowOf(protocol.webView).getLastLoadedUrl());
        ShiYongActivity terms = Robolectric.buildActivity(ShiYongActivity.class).setup().get();
        // The terms screen loads a remote page, so only the scheme is checked.
        assertTrue(shadowOf(terms.webView).getLastLoadedUrl().startsWith("https://"));
        assertNull(terms.getSupportActionBar());// its own toolbar is the only bar

        // The view is built in code with a null attribute set and clicked directly; the click must
        // start ProtocalActivity from the terms screen.
        new AgreementView(terms, null).performClick();
        assertEquals(ProtocalActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void phoneCodeLoginOpensTheMainScreen() {
        LoginAcountActivity login = Robolectric.buildActivity(LoginAcountActivity.class).setup().get();
        // Creating the login screen must already have written key SelectDevlopBean to preferences.
        assertTrue(SPUtils.contains(app, "SelectDevlopBean"));
        // A seven-digit number keeps next disabled, and the full eleven-digit number enables it.
        login.tellphone.setText("1390013");
        assertFalse(login.nextStep.isEnabled());
        login.tellphone.setText(PHONE);
        assertTrue(login.nextStep.isEnabled());
        login.nextStep.performClick();
        Intent code = nextStarted();
        assertEquals(LoginCodeActivity.class.getName(), code.getComponent().getClassName());
        // The phone reaches the code screen as the string extra phone.
        assertEquals(PHONE, code.getStringExtra("phone"));

        LoginCodeActivity step2 = Robolectric.buildActivity(LoginCodeActivity.class, code).setup().get();
        // The code screen shows the number grouped 3-4-4, so 13900139000 becomes 139 0013 9000.
        assertEquals("139 0013 9000", step2.textView12.getText().toString());
        // Picks a code sure to differ from the issued one: 111111 if the server issued 000000, and
        // 000000 otherwise. Setting the text alone starts the check, with no button tap.
        step2.VCodeView.setText("000000".equals(DoctorServer.code(PHONE, "login")) ? "111111" : "000000");
        Server.waitFor(() -> ShadowToast.getLatestToast() != null);
        // After a wrong code, Server.snack returns the message that was shown and the code screen
        // stays open.
        assertEquals("验证码错误", Server.snack());
        assertFalse(step2.isFinishing());

        // The issued code must finish both login screens, not only the code screen. It must also
        // store the token JSON under login_user and set the push alias.
        step2.VCodeView.setText(DoctorServer.code(PHONE, "login"));
        assertEquals(NormalWebViewActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(step2.isFinishing());
        assertTrue(login.isFinishing());
        assertTrue(SPUtils.getString(app, "login_user", "").contains("login_access_token"));
        // After login, the phone is the push alias under alias type Doctor.
        assertEquals(PHONE, PushAgent.getInstance(app).getAlias("Doctor"));
    }

    @Test
    public void aBadNumberSendsNothingAndTheCountdownEndsInResend() {
        LoginAcountActivity login = Robolectric.buildActivity(LoginAcountActivity.class).setup().get();
        // This has eleven digits but starts with 2, and the number check rejects it.
        login.tellphone.setText("23900139000");
        // Advancing one second lets any delayed input handling run before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.nextStep.performClick();
        assertEquals("请输入正确电话号码", ShadowToast.getTextOfLatestToast());
        // Once Server.settle returns, the server holds no code for the rejected number, which
        // shows that no request was sent.
        Server.settle();
        assertNull(DoctorServer.code("23900139000", "login"));

        // The code screen is built straight from an intent carrying only the phone extra, without
        // the first screen's tap.
        LoginCodeActivity step2 = Robolectric.buildActivity(LoginCodeActivity.class,
                new Intent(app, LoginCodeActivity.class).putExtra("phone", PHONE)).setup().get();
        // After 61 seconds the countdown has ended and the label has turned into the resend
        // prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", step2.seconds.getText().toString());
        // Tapping the prompt asks for a new code; the wait ends only once the server holds a login
        // code for the phone.
        step2.seconds.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Server.waitFor(() -> DoctorServer.code(PHONE, "login") != null);
        // The Finish_Login event on the default EventBus must close the account login screen built
        // earlier in this test.
        EventBus.getDefault().post("Finish_Login");
        assertTrue(login.isFinishing());
    }
}
