/*
 * Tests the registration screens against the emptied local server, screen by screen.
 * RegisterInputPhoneActivity checks the number and starts GetVCodeActivity. That screen asks for a
 * code on entry, counts down before a resend is allowed, and starts SettingPasswordActivity once a
 * typed code is accepted. The password screen shows a dialog first, then checks its rules and
 * registers the account. next() names the class of the next started activity; codes are read
 * straight from DoctorServer under the phone and "login".
 */
package com.allenia.ih.doctorapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.allenia.ih.doctorapp.R;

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

/** The Java registration: phone, code, password, then login; and the screen after a submitted certification. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Before
    public void setUp() {
        Server.start();
    }

    /**
     * getNextStartedActivity consumes the intent, so a second call returns the one started after
     * it, or null when there is none.
     */
    static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void aValidPhoneGoesOnToTheCodeScreen() {
        RegisterInputPhoneActivity activity = Robolectric.setupActivity(RegisterInputPhoneActivity.class);
        activity.etPhone.setText("1380013");
        Server.click(activity.btnGetVcode);
        assertEquals("请输入正确电话号码", ShadowToast.getTextOfLatestToast());
        // A seven-digit number starts no activity.
        assertNull(next(activity));

        activity.etPhone.setText(Server.PHONE);
        Server.click(activity.btnGetVcode);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetVCodeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Server.PHONE, intent.getStringExtra("phone"));
        // The phone screen finishes itself after moving on.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingIsSentWhileOffline() {
        RegisterInputPhoneActivity activity = Robolectric.setupActivity(RegisterInputPhoneActivity.class);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the device offline, so the click must start
        // nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.etPhone.setText(Server.PHONE);
        Server.click(activity.btnGetVcode);
        assertNull(next(activity));
    }

    @Test
    public void theCodeSentOnEntryOpensPasswordSetting() {
        GetVCodeActivity activity = Robolectric.buildActivity(GetVCodeActivity.class,
                new Intent().putExtra("phone", Server.PHONE)).setup().get();
        // The phone is shown split as 3, 4 and 4 digits.
        assertEquals("138 0013 8000", activity.textView12.getText().toString());
        // The code is requested on entry and answered on a network thread, so the looper is pumped
        // until the server has stored one.
        Server.waitFor(() -> DoctorServer.code(Server.PHONE, "login") != null);
        String first = DoctorServer.code(Server.PHONE, "login");
        Server.settle();
        // Half a second for the reply, then 100 ms of looper time for the countdown's first tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("60s后重新获取", activity.seconds.getText().toString());
        Server.click(activity.seconds);
        Server.settle();
        // A click during the countdown sends no new request: the stored code is still the same
        // String object, which assertSame checks by identity.
        assertSame(first, DoctorServer.code(Server.PHONE, "login"));

        // 61 seconds of looper time runs out the 60-second countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", activity.seconds.getText().toString());
        Server.click(activity.seconds);
        // Each new code is a new String, so != compares identity and notices the resend even if
        // the digits repeat.
        Server.waitFor(() -> DoctorServer.code(Server.PHONE, "login") != first);
        String code = DoctorServer.code(Server.PHONE, "login");

        // Setting the text alone submits the code, with no button press, as the wait for the toast
        // shows; the value cannot equal the real code.
        activity.VCodeView.setText(code.equals("000000") ? "111111" : "000000");
        Server.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", Server.snack());
        // A wrong code starts no activity.
        assertNull(next(activity));

        activity.VCodeView.setText(code);
        Server.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingPasswordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Server.PHONE, intent.getStringExtra("phone"));
    }

    @Test
    public void aGoodPasswordRegistersTheAccount() throws Exception {
        SettingPasswordActivity activity = Robolectric.buildActivity(SettingPasswordActivity.class,
                new Intent().putExtra("phone", Server.PHONE)).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Clicking yes closes the dialog and leaves the password screen open.
        Server.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_yes));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // Rows pair by index with messages: both empty, letters only, no confirmation, and a
        // confirmation differing in the last character.
        String[][] tries = {{"", ""}, {"abcdefgh", ""}, {"abc123!@#", ""}, {"abc123!@#", "abc123!@$"}};
        String[] messages = {"密码不能为空", "密码8-18位含字母、数字和特殊字符", "确认密码不能为空", "两次密码不一致"};
        for (int i = 0; i < tries.length; i++) {
            activity.etPassword.setText(tries[i][0]);
            activity.etRePassword.setText(tries[i][1]);
            Server.click(activity.btnNext);
            assertEquals(messages[i], Server.snack());
        }

        // Only the confirmation is changed; etPassword still holds the password from the last row.
        activity.etRePassword.setText("abc123!@#");
        Server.click(activity.btnNext);
        Server.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), next(activity));
        // The new password logs in with code 19404, the value ChangePasswordTest also expects.
        assertEquals(19404, Server.post("/api/doctor/login", "username", Server.PHONE, "password", "abc123!@#").get("code").getAsInt());
    }

    @Test
    public void decliningTheDialogOpensCertification() {
        SettingPasswordActivity activity = Robolectric.buildActivity(SettingPasswordActivity.class,
                new Intent().putExtra("phone", Server.PHONE)).setup().get();
        // Clicking no skips registration here: certification opens and the screen finishes.
        Server.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_no));
        assertEquals(AuthActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFromTheSubmittedScreenOpensLogin() {
        SubSuccessActivity activity = Robolectric.setupActivity(SubSuccessActivity.class);
        Server.click(activity.findViewById(R.id.btn_back));
        assertEquals(LoginActivity.class.getName(), next(activity));
    }
}
