/*
 * Tests the forgotten-password flow against the local Server: the phone input screen hands the
 * phone to ChangePasswordActivity, which requests a verification code and then resets the
 * password. setUp starts the server with a fresh account and tearDown closes every screen Screens
 * opened, so no screen outlives its test. changeScreen waits for the code request to finish before
 * anything is typed, and fill always types code, password and repeat in that order before pressing
 * reset. DoctorServer.code reads the code the server issued, so the tests can submit a correct or
 * a surely wrong one.
 */
package com.allenia.ih.doctorapp.ui.activity;

import static com.allenia.ih.doctorapp.ui.activity.Screens.PASSWORD;
import static com.allenia.ih.doctorapp.ui.activity.Screens.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.allenia.ih.doctorapp.activity.Server;
import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.repository.Repository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.DoctorServer;

/** The Kotlin forgotten-password screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeTest {
    private static final String NEW_PASSWORD = "new123!@#";

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Before
    public void setUp() {
        Server.start();
        Screens.account(false, false);
    }

    private static ChangePasswordActivity changeScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class).putExtra("phone", PHONE);
        ChangePasswordActivity activity = Screens.open(ChangePasswordActivity.class, intent);
        // The code's answer has reached the screen (its countdown runs), so no later answer interleaves with the typing.
        Server.waitFor(() -> Boolean.FALSE.equals(activity.viewModel.getEnabledSend().get()));
        return activity;
    }

    private static void fill(ChangePasswordActivity activity, String code, String password, String repeat) {
        Screens.type(activity, R.id.et_vcode, code);
        Screens.type(activity, R.id.et_password, password);
        Screens.type(activity, R.id.et_re_password, repeat);
        Screens.click(activity, R.id.btn_reset_password);
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() {
        ChangePwdInputPhoneActivity input = Robolectric.buildActivity(ChangePwdInputPhoneActivity.class).setup().get();
        Screens.type(input, R.id.et_phone, PHONE);
        Screens.click(input, R.id.btn_get_vcode);
        Intent next = Screens.nextStarted();
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, next.getStringExtra("phone"));
        // The input screen finishes once it hands over, so back does not return to it.
        assertTrue(input.isFinishing());

        ChangePasswordActivity change = Screens.open(ChangePasswordActivity.class, next);
        // The code is issued asynchronously, so the test waits until the server holds one before
        // typing it.
        Server.waitFor(() -> DoctorServer.code(PHONE, "1") != null);
        fill(change, DoctorServer.code(PHONE, "1"), NEW_PASSWORD, NEW_PASSWORD);
        Server.waitFor(change::isFinishing);
        assertEquals("重设成功", ShadowToast.getTextOfLatestToast());
        // The new password now gets the same code as the old one does after a failed change in the
        // next test, while the old password gets a different code.
        assertEquals(19404, new Repository().login(PHONE, NEW_PASSWORD).blockingFirst().getCode());
        assertEquals(10010001, new Repository().login(PHONE, PASSWORD).blockingFirst().getCode());
    }

    @Test
    public void missingCodeBadPasswordsAndAWrongCodeAreRefused() {
        ChangePasswordActivity change = changeScreen();
        fill(change, "", NEW_PASSWORD, NEW_PASSWORD);
        // An empty code is reported at once, with no wait, unlike the checks below.
        assertEquals("验证码不能为空", Screens.snackbar(change));
        fill(change, "123456", "abc", "abc");
        Server.waitFor(() -> "密码8-18位含字母、数字和特殊字符".equals(Screens.snackbar(change)));
        fill(change, "123456", NEW_PASSWORD, PASSWORD);
        Server.waitFor(() -> "两次密码不一致".equals(Screens.snackbar(change)));
        // Chosen to differ from the issued code: if the server issued "000000", "111111" is used
        // instead.
        String wrong = "000000".equals(DoctorServer.code(PHONE, "1")) ? "111111" : "000000";
        fill(change, wrong, NEW_PASSWORD, NEW_PASSWORD);
        Server.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));// the server checks the code on the change
        assertFalse(change.isFinishing());
        // The old password still logs in with the same code as the changed one did above, so the
        // wrong code changed nothing.
        assertEquals(19404, new Repository().login(PHONE, PASSWORD).blockingFirst().getCode());
    }

    @Test
    public void eyesShowThePasswords() {
        ChangePasswordActivity change = changeScreen();
        Screens.click(change, R.id.iv_show_password);
        // Each field has its own eye; showing one does not show the other.
        Screens.click(change, R.id.iv_show_re_password);
        assertFalse(((EditText) change.findViewById(R.id.et_password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(((EditText) change.findViewById(R.id.et_re_password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        // A second click on the first eye masks only that field again.
        Screens.click(change, R.id.iv_show_password);
        assertTrue(((EditText) change.findViewById(R.id.et_password)).getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void badPhoneIsRefusedAndTheAgreementOpens() {
        ChangePwdInputPhoneActivity input = Robolectric.buildActivity(ChangePwdInputPhoneActivity.class).setup().get();
        Screens.type(input, R.id.et_phone, "1234");
        Screens.click(input, R.id.btn_get_vcode);
        // A short number is refused with a toast and the input screen stays open.
        assertEquals("请输入正确电话号码", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
        Screens.click(input, R.id.agreementView);
        // The agreement opens the ProtocalActivity of the activity package, not the ui.activity
        // one checked in OtherScreensTest.
        assertEquals(com.allenia.ih.doctorapp.activity.ProtocalActivity.class.getName(),
                Screens.nextStarted().getComponent().getClassName());
    }
}
