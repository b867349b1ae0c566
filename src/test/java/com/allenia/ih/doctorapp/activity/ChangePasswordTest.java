/*
 * Drives the forgotten-password screens through Robolectric against the local test server, which
 * setUp empties and then gives one account at Server.PHONE. The phone screen's button either
 * toasts a rejection or starts ChangePasswordActivity with the phone as the "phone" extra. open()
 * builds that second screen and pumps the main looper until its handler has message 1 queued; by
 * then the code request has been answered and the countdown is running. submit() fills the code
 * and both password fields and clicks reset, and each test checks the result through toasts, the
 * code the server stored, or a direct login call.
 */
package com.allenia.ih.doctorapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.DoctorServer;

/** The Java forgotten-password screens: the phone, then the code and the new password. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    /**
     * Used both for the reset request and for the login that proves the change took effect.
     */
    private static final String NEW_PASSWORD = "new456$%^";

    @Before
    public void setUp() throws Exception {
        Server.start();
        Server.register(Server.PHONE, Server.PASSWORD);
    }

    @Test
    public void aValidPhoneOpensThePasswordChange() {
        ChangePwdInputPhoneActivity activity = Robolectric.setupActivity(ChangePwdInputPhoneActivity.class);
        // The screen rejects this number with a toast, so only the toast is checked; the valid
        // number below is the one whose intent is read.
        activity.etPhone.setText("23800138000");
        Server.click(activity.btnGetVcode);
        assertEquals("请输入正确电话号码", ShadowToast.getTextOfLatestToast());

        activity.etPhone.setText(Server.PHONE);
        Server.click(activity.btnGetVcode);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Server.PHONE, intent.getStringExtra("phone"));
    }

    private ChangePasswordActivity open() {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class,
                new Intent().putExtra("phone", Server.PHONE)).setup().get();
        // The handler message is posted only after the code request sent on opening has been
        // answered on a network thread, so waitFor must keep running the looper until it appears.
        Server.waitFor(() -> activity.handler.hasMessages(1));
        return activity;
    }

    private void submit(ChangePasswordActivity activity, String code, String password, String again) {
        activity.etVcode.setText(code);
        activity.etPassword.setText(password);
        activity.etRePassword.setText(again);
        Server.click(activity.btnResetPassword);
    }

    @Test
    public void theCodeSentAtOnceChangesThePassword() throws Exception {
        ChangePasswordActivity activity = open();
        assertEquals(Server.PHONE, activity.textView21.getText().toString());
        // The server keeps the code it sent for this phone under the key "1"; open() has already
        // waited for that request.
        String code = DoctorServer.code(Server.PHONE, "1");

        // Each row fails exactly one check, in the order the screen makes them, and is paired by
        // index with the toast in messages; from the second row on the code is the real one, so
        // only the field under test is wrong.
        String[][] tries = {{"", NEW_PASSWORD, NEW_PASSWORD}, {code, "", ""}, {code, NEW_PASSWORD, ""}, {code, NEW_PASSWORD, "other"}};
        String[] messages = {"验证码不能为空", "密码不能为空", "确认密码不能为空", "两次密码不一致"};
        for (int i = 0; i < tries.length; i++) {
            submit(activity, tries[i][0], tries[i][1], tries[i][2]);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }

        submit(activity, code, NEW_PASSWORD, NEW_PASSWORD);
        // The screen finishes only after the server's reply arrives on another thread, so the
        // looper is pumped until isFinishing is true.
        Server.waitFor(activity::isFinishing);
        // A login with the new password must answer code 19404, the same value RegistrationTest
        // expects after a password is set.
        assertEquals(19404, Server.post("/api/doctor/login", "username", Server.PHONE, "password", NEW_PASSWORD).get("code").getAsInt());
    }

    @Test
    public void aWrongCodeShowsTheMessage() {
        ChangePasswordActivity activity = open();
        String code = DoctorServer.code(Server.PHONE, "1");
        // Clears the toasts left from opening, so the wait below ends only on the toast the reply
        // brings.
        ShadowToast.reset();
        // Picks a six-digit code that cannot equal the real one: if the server chose "000000",
        // "111111" is sent instead.
        submit(activity, code.equals("000000") ? "111111" : "000000", NEW_PASSWORD, NEW_PASSWORD);
        Server.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The error comes as a snack bar, a toast with its own layout, so its text is read through
        // Server.snack.
        assertEquals("验证码错误", Server.snack());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void resendWorksAfterTheCountdown() {
        ChangePasswordActivity activity = open();
        // Moving the looper clock 61 seconds runs out the countdown that began when the code was
        // sent, which changes the label to the resend text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", activity.tvGetVcode.getText().toString());
        Server.click(activity.tvGetVcode);
        Server.waitFor(() -> activity.handler.hasMessages(1));
        // The resend reply restarts the countdown; 100 ms of looper time lets its first tick write
        // "60s".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("60s", activity.tvGetVcode.getText().toString());
    }
}
