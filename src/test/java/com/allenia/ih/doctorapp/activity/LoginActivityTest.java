/*
 * Tests the login screen against the emptied local server, with a fresh LoginActivity created
 * before every test. Accounts are made and moved through the audit states with direct server
 * calls: register, a direct login for a token, submitaudit, and DoctorServer.approve. login()
 * types the credentials, clicks the view with id btn_back, which sends the login, and pumps the
 * looper until the screen either starts another activity or shows a toast. The screen it starts
 * depends on the account's state: approved goes to NormalWebViewActivity, unaudited to
 * AuthActivity, submitted to SubSuccessActivity. The login reply that the screen saves under
 * "user" supplies the token for later calls.
 */
package com.allenia.ih.doctorapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.bean.User;
import com.allenia.ih.doctorapp.webview.NormalWebViewActivity;
import com.google.gson.Gson;
import com.renvovik.android.utils.SPUtils;
import com.umeng.message.PushAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.DoctorServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() {
        Server.start();
        activity = Robolectric.setupActivity(LoginActivity.class);
    }

    /**
     * Returns the next started intent, or null when the screen only toasted;
     * peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can still take
     * it.
     */
    private Intent login(String phone, String password) {
        activity.etUsername.setText(phone);
        activity.etPassword.setText(password);
        Server.click(activity.findViewById(R.id.btn_back));
        Server.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void anApprovedDoctorLogsInToTheMainScreen() throws Exception {
        Server.register(Server.PHONE, Server.PASSWORD);
        // A direct login over HTTP gives the access token that submitaudit needs as
        // login_access_token.
        String token = Server.post("/api/doctor/login", "username", Server.PHONE, "password", Server.PASSWORD)
                .getAsJsonObject("data").get("accessToken").getAsString();
        Server.post("/api/doctor/hcsdoctor/submitaudit", auditForm(token));
        // Approving on the server is what makes the screen's own login lead to the main web screen
        // rather than to certification.
        DoctorServer.approve(Server.PHONE);

        Intent next = login(Server.PHONE, Server.PASSWORD);

        assertEquals(NormalWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The screen stores the login reply as JSON under "user"; parsing it back checks the
        // account and that the "Doctor" push alias was set to the reply's unionId.
        User user = new Gson().fromJson(SPUtils.getString(activity, "user", ""), User.class);
        assertEquals(Server.PHONE, user.getData().getAccount());
        assertEquals(user.getData().getUnionId(), PushAgent.getInstance(activity).getAlias("Doctor"));
    }

    @Test
    public void aWrongPasswordShowsTheMessageAndStays() throws Exception {
        Server.register(Server.PHONE, Server.PASSWORD);
        // A wrong password starts no activity, so the wait in login ends on the toast and null is
        // returned.
        assertNull(login(Server.PHONE, "wrong-pass1!"));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void auditStatesOpenCertificationOrTheSubmittedScreen() throws Exception {
        Server.register(Server.PHONE, Server.PASSWORD);
        assertEquals(AuthActivity.class.getName(), login(Server.PHONE, Server.PASSWORD).getComponent().getClassName());

        // Submits the audit with the token that the first login saved, which moves the account to
        // the submitted state.
        Server.post("/api/doctor/hcsdoctor/submitaudit",
                auditForm(new Gson().fromJson(SPUtils.getString(activity, "user", ""), User.class).getData().getAccessToken()));
        ShadowToast.reset();
        // The fields still hold the credentials from the first login, so this click logs in again
        // without retyping.
        Server.click(activity.findViewById(R.id.btn_back));
        Server.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SubSuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerAndForgotOpenTheirScreens() {
        Server.click(activity.findViewById(R.id.tv_register));
        assertEquals(RegisterInputPhoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Server.click(activity.findViewById(R.id.tv_forget));
        assertEquals(ChangePwdInputPhoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePhoneIsCheckedWhileTyped() {
        activity.etUsername.setText("1380013");
        // validState follows the text as it changes: seven digits fail, and the eleven-digit PHONE
        // passes.
        assertEquals(false, activity.etUsername.validState);
        activity.etUsername.setText(Server.PHONE);
        assertEquals(true, activity.etUsername.validState);
    }

    /** The 17 audit fields, with the login token. */
    static String[] auditForm(String token) {
        String[] fields = {"imageUpload", "jobTitileImage", "certificateImage", "vocationalCertificateImageBack",
                "vocationalImage", "vocationalImageBack", "idCardImage", "idCardImageBack", "name", "hisName", "deptName",
                "deptId", "level", "introduction", "idNo", "sex", "goodAtField"};
        // Name and value pairs in the alternating layout Server.post takes: the token pair first,
        // then 17 field pairs, 36 entries in all.
        String[] form = new String[2 + fields.length * 2];
        form[0] = "login_access_token";
        form[1] = token;
        for (int i = 0; i < fields.length; i++) {
            form[2 + 2 * i] = fields[i];
            // Every audit field gets the same value "x".
            form[3 + 2 * i] = "x";
        }
        return form;
    }
}
