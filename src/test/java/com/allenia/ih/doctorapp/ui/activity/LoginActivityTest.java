/*
 * Exercises LoginActivity's password login against the local Server: empty and malformed fields,
 * the show-password eye, where each kind of account lands after login, login straight from intent
 * extras, the two links and the test-mode switch. setUp starts the Server and builds a fresh
 * activity for every test, and the login helper types the shared PHONE with a given password
 * before pressing btn_back. Routing is checked through Screens.nextStarted, which each test reads
 * after the login's answer has been handled.
 */
package com.allenia.ih.doctorapp.ui.activity;

import static com.allenia.ih.doctorapp.ui.activity.Screens.PASSWORD;
import static com.allenia.ih.doctorapp.ui.activity.Screens.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.text.method.PasswordTransformationMethod;

import androidx.appcompat.widget.Toolbar;

import com.allenia.ih.doctorapp.activity.Server;
import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.entity.User;
import com.allenia.ih.doctorapp.ui.viewmodel.LoginViewModel;
import com.allenia.ih.doctorapp.webview.NormalWebViewActivity;
import com.allenia.ih.doctorapp.widght.EditTextView;
import com.renvovik.android.utils.SPUtils;
import com.renvovik.products.base.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.umeng.message.PushAgent;

/** The Kotlin password login against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() {
        Server.start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Only the password varies, so one helper serves both the good and the wrong login.
     */
    private void login(String password) {
        Screens.type(activity, R.id.et_username, PHONE);
        Screens.type(activity, R.id.et_password, password);
        Screens.click(activity, R.id.btn_back);
    }

    @Test
    public void emptyFieldsAreRefusedAndMarked() {
        // Both fields are empty, so only the phone is reported first; the password message appears
        // only once the phone is filled.
        Screens.click(activity, R.id.btn_back);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(((EditTextView) activity.findViewById(R.id.et_username)).validState);
        Screens.type(activity, R.id.et_username, PHONE);
        Screens.click(activity, R.id.btn_back);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(((EditTextView) activity.findViewById(R.id.et_password)).validState);
    }

    @Test
    public void phoneIsCheckedAsTypedAndTheEyeShowsThePassword() {
        EditTextView phone = activity.findViewById(R.id.et_username);
        // A seven-digit prefix is marked invalid while typed, before any submit; the full number
        // turns the mark valid.
        Screens.type(activity, R.id.et_username, "1380013");
        assertFalse(phone.validState);
        Screens.type(activity, R.id.et_username, PHONE);
        assertTrue(phone.validState);
        // The same eye toggles the password's masking both ways, so two clicks return to the
        // masked state.
        Screens.click(activity, R.id.iv_show_re_password);
        assertFalse(((EditTextView) activity.findViewById(R.id.et_password)).getTransformationMethod()
                instanceof PasswordTransformationMethod);
        Screens.click(activity, R.id.iv_show_re_password);
        assertTrue(((EditTextView) activity.findViewById(R.id.et_password)).getTransformationMethod()
                instanceof PasswordTransformationMethod);
    }

    @Test
    public void approvedDoctorLogsInToTheMainPage() {
        // With both account flags set the login goes straight to the web main page and closes the
        // login screen.
        Screens.account(true, true);
        login(PASSWORD);
        Intent main = Screens.nextStarted();
        assertEquals(NormalWebViewActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        User user = new LoginViewModel().getUser();
        assertEquals(2, user.getAuditStatus());
        // The push alias of type "Doctor" is set to the user's unionId as part of a successful
        // login.
        assertEquals(user.getUnionId(), PushAgent.getInstance(activity).getAlias("Doctor"));

        NormalWebViewActivity page = Robolectric.buildActivity(NormalWebViewActivity.class, main).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The main page's URL must end with the access token and the account, in that order, as
        // query values.
        assertTrue(url, url.endsWith("token=" + user.getAccessToken() + "&account=" + PHONE));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Screens.account(false, false);
        // This login screen shows no back icon in its toolbar.
        assertNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
        login("wrong");
        Server.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog opened for the request must be dismissed once the error arrives, and
        // the screen stays open for another try.
        assertTrue(shadowOf(loading).hasBeenDismissed());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unauditedAndWaitingAccountsOpenTheirScreens() {
        Screens.account(false, false);
        login(PASSWORD);
        assertEquals(AuthActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // Even an account that opens the form is stored under "user" in shared preferences.
        assertTrue(SPUtils.getString(App.CONTEXT, "user", "").contains(PHONE));

        Server.start();
        // The second login on the same screen, with only the first flag set, must route to
        // SubSuccessActivity instead of the form.
        Screens.account(true, false);
        login(PASSWORD);
        assertEquals(SubSuccessActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void extrasLogInAtOnce() {
        Screens.account(false, false);
        // Phone and password passed as extras log in during setup, with no typing or tap.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("phone", PHONE).putExtra("password", PASSWORD);
        Robolectric.buildActivity(LoginActivity.class, intent).setup();
        assertEquals(AuthActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void linksOpenPasswordChangeAndRegistration() {
        Screens.click(activity, R.id.tv_forget);
        assertEquals(ChangePwdInputPhoneActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        Screens.click(activity, R.id.tv_register);
        assertEquals(RegisterInputPhoneActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void testSwitchSetsAndStoresTheFlag() {
        Screens.click(activity, R.id.switch1);
        assertTrue(App.Companion.getTest());
        // Mode 0 is Context.MODE_PRIVATE; the flag is both set in memory and written under "test"
        // in "share_data".
        assertTrue(App.CONTEXT.getSharedPreferences("share_data", 0).getBoolean("test", false));
    }
}
