/*
 * Walks the registration screens in a Robolectric runtime against a running Server. Each test
 * builds an activity, types into its fields and clicks through Screens, then reads the intent the
 * app started next through Screens.nextStarted, which shows where the flow goes and which extras
 * travel along. The happy path chains these intents: the phone screen's intent opens the code
 * screen, that screen's intent opens the password screen, and that screen's intent opens the
 * login. The other tests check the refusals: a short phone number, a wrong code, a phone that
 * already has an account, and weak or mismatched passwords.
 */
package com.allenia.ih.doctorapp.ui.activity;

import static com.allenia.ih.doctorapp.ui.activity.Screens.PASSWORD;
import static com.allenia.ih.doctorapp.ui.activity.Screens.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.allenia.ih.doctorapp.activity.Server;
import com.allenia.ih.doctorapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.DoctorServer;

/** The Kotlin registration: phone, code, password, then the login that it starts. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    @After
    public void tearDown() {
        // Only screens opened with Screens.open are ended here. Screens built directly with
        // Robolectric.buildActivity are not tracked and stay alive.
        Screens.closeAll();
    }

    @Before
    public void setUp() {
        // The server must run before each test, because the code screen requests a code through it
        // and the password screen registers through it.
        Server.start();
    }

    /**
     * Carries PHONE under "phone", the extra that the code and password screens read. Tests that
     * start in the middle of the flow use it.
     */
    private static Intent withPhone(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("phone", PHONE);
    }

    @Test
    public void registrationRunsFromThePhoneToTheLogin() {
        RegisterInputPhoneActivity phone = Robolectric.buildActivity(RegisterInputPhoneActivity.class).setup().get();
        Screens.type(phone, R.id.et_phone, PHONE);
        Screens.click(phone, R.id.btn_get_vcode);
        Intent toCode = Screens.nextStarted();
        assertEquals(PHONE, toCode.getStringExtra("phone"));
        // The phone screen finishes itself once it has handed the number on.
        assertTrue(phone.isFinishing());

        GetVCodeActivity code = Screens.open(GetVCodeActivity.class, toCode);
        // The code can only be read after the code screen's request has reached the server, so the
        // test polls for it before typing.
        Server.waitFor(() -> DoctorServer.code(PHONE, "0") != null);
        assertEquals(PHONE, ((TextView) code.findViewById(R.id.textView12)).getText().toString());
        // Typing the whole code into VCodeView is enough to move on; no button is clicked.
        Screens.type(code, R.id.VCodeView, DoctorServer.code(PHONE, "0"));
        Intent toPassword = Screens.nextStarted();
        assertEquals(SettingPasswordActivity.class.getName(), toPassword.getComponent().getClassName());
        assertEquals(PHONE, toPassword.getStringExtra("phone"));

        SettingPasswordActivity password = Robolectric.buildActivity(SettingPasswordActivity.class, toPassword).setup().get();
        // The password screen opens with a dialog. Its yes button dismisses the dialog and keeps
        // the screen, unlike the no button in laterInTheDialogOpensTheAudit.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_yes).performClick();
        assertFalse(dialog.isShowing());
        Screens.type(password, R.id.et_password, PASSWORD);
        Screens.type(password, R.id.et_re_password, PASSWORD);
        Screens.click(password, R.id.btn_next);
        Intent toLogin = Screens.nextStarted();
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PASSWORD, toLogin.getStringExtra("password"));

        // Given the intent with the new password, the login screen goes on to AuthActivity with no
        // further input.
        Robolectric.buildActivity(LoginActivity.class, toLogin).setup();
        assertEquals(AuthActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void badPhoneIsRefused() {
        RegisterInputPhoneActivity phone = Robolectric.buildActivity(RegisterInputPhoneActivity.class).setup().get();
        // Four digits are too short for a phone number, so no code is requested and the screen
        // stays open with a toast.
        Screens.type(phone, R.id.et_phone, "1234");
        Screens.click(phone, R.id.btn_get_vcode);
        assertEquals("请输入正确电话号码", ShadowToast.getTextOfLatestToast());
        assertFalse(phone.isFinishing());
    }

    @Test
    public void wrongCodeIsRefusedAndARegisteredPhoneLeaves() {
        GetVCodeActivity code = Screens.open(GetVCodeActivity.class, withPhone(GetVCodeActivity.class));
        // The send button turns disabled once the code request has been answered. Waiting for that
        // means the server already holds a code to compare against.
        Server.waitFor(() -> Boolean.FALSE.equals(code.getViewModel().getEnabledSend().get()));// the code's answer came
        // Picks a code that surely differs from the real one: "111111" if the real code happens to
        // be "000000", otherwise "000000".
        Screens.type(code, R.id.VCodeView, "000000".equals(DoctorServer.code(PHONE, "0")) ? "111111" : "000000");
        Server.waitFor(() -> Screens.snackbar(code) != null);
        assertEquals("验证码错误", Screens.snackbar(code));
        assertFalse(code.getViewModel().getEnabledSend().get());// the countdown goes on

        // Registers PHONE through the repository with no audit. A fresh code screen then finds the
        // number taken, shows the toast and finishes.
        Screens.account(false, false);
        GetVCodeActivity again = Screens.open(GetVCodeActivity.class, withPhone(GetVCodeActivity.class));
        Server.waitFor(again::isFinishing);
        assertEquals("该手机号已注册，请直接登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordsMustKeepTheRulesAndMatch() {
        SettingPasswordActivity password = Robolectric.buildActivity(SettingPasswordActivity.class, withPhone(SettingPasswordActivity.class)).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_yes).performClick();
        // "abc" breaks the length and character rules, so the screen shows the rule in a snackbar
        // and stays.
        Screens.type(password, R.id.et_password, "abc");
        Screens.click(password, R.id.btn_next);
        assertEquals("密码8-18位含字母、数字和特殊字符", Screens.snackbar(password));
        Screens.type(password, R.id.et_password, PASSWORD);
        // A valid password with a different repeat is refused with its own snackbar.
        Screens.type(password, R.id.et_re_password, PASSWORD + "x");
        Screens.click(password, R.id.btn_next);
        assertEquals("两次密码不一致", Screens.snackbar(password));
        // Back is ignored here, and the null audit shows that nothing was submitted for PHONE.
        password.onBackPressed();
        assertFalse(password.isFinishing());
        assertEquals(null, DoctorServer.audit(PHONE));
    }

    @Test
    public void laterInTheDialogOpensTheAudit() {
        SettingPasswordActivity password = Robolectric.buildActivity(SettingPasswordActivity.class, withPhone(SettingPasswordActivity.class)).setup().get();
        // The dialog's no button skips setting a password: it starts AuthActivity and finishes
        // this screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_no).performClick();
        assertEquals(AuthActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(password.isFinishing());
    }

    @Test
    public void submittedScreenGoesBackToTheLoginOnlyByItsButton() {
        SubSuccessActivity done = Robolectric.buildActivity(SubSuccessActivity.class).setup().get();
        // Back is ignored on the submitted screen. Only btn_back leaves it, starting LoginActivity
        // and finishing.
        done.onBackPressed();
        assertFalse(done.isFinishing());
        Screens.click(done, R.id.btn_back);
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }
}
