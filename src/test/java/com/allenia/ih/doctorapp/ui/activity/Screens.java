/*
 * Shared helpers for the screen tests. open records each ActivityController in the static list
 * opened, and closeAll later takes all of them down; the test's @After must call it. nextStarted
 * polls for the next started intent, while type, click and snackbar drive and read views. account
 * puts PHONE/PASSWORD straight into the server through Repository, so a test can start from an
 * already registered phone.
 */
package com.allenia.ih.doctorapp.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.allenia.ih.doctorapp.activity.Server;
import com.allenia.ih.doctorapp.entity.User;
import com.allenia.ih.doctorapp.repository.Repository;
import com.renvovik.entity.BaseResponse;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubserver.DoctorServer;

/** Drives the Kotlin screens in tests: waits for the server's answers and reads what the screen shows. */
final class Screens {
    static final String PHONE = "13800138000";
    /**
     * This password mixes letters, digits and special characters, which the password screen's rule
     * requires.
     */
    static final String PASSWORD = "abc123!@#";

    /**
     * This list is static, so it outlives a single test. It holds what open added until closeAll
     * clears it.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private Screens() {
    }

    /** Opens the screen, which {@link #closeAll} ends. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Ends the opened screens, so that a countdown still running binds no view of theirs in a later test. */
    static void closeAll() {
        // Each controller goes through pause, stop and destroy in the order the Android lifecycle
        // requires. The list is cleared afterwards so the next test starts empty.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        opened.clear();
    }

    /** Waits for the next activity that the app starts and returns its intent. */
    static Intent nextStarted() {
        // The one-element array lets the polling lambda keep the intent it found.
        // getNextStartedActivity removes the intent it returns, so each call consumes one started
        // screen.
        Intent[] next = new Intent[1];
        Server.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, so its effects are visible when
        // click returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the snackbar the screen shows, or null. */
    static String snackbar(Activity activity) {
        // The Material snackbar_text view is looked up from the window's decor view. It is null
        // while no snackbar is shown.
        View text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    /** Registers PHONE/PASSWORD; with audit, also submits the audit, and approves it when asked. */
    static void account(boolean audit, boolean approve) {
        Repository repository = new Repository();
        // blockingFirst waits for the server's answer, so the account exists before account
        // returns.
        repository.register(PHONE, PASSWORD, PHONE).blockingFirst();
        if (!audit) return;
        // The audit is sent while the login's user is saved, and LoginViewModel.logout removes
        // that user again afterwards.
        BaseResponse<User> login = repository.login(PHONE, PASSWORD).blockingFirst();
        assertNotNull(login.getData());
        new com.allenia.ih.doctorapp.ui.viewmodel.LoginViewModel().saveUser(login.getData());
        // All seventeen audit fields are "x"; only the audit's existence matters to the callers.
        String[] f = new String[17];
        java.util.Arrays.fill(f, "x");
        repository.submitAudit(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11], f[12],
                f[13], f[14], f[15], f[16]).blockingFirst();
        new com.allenia.ih.doctorapp.ui.viewmodel.LoginViewModel().logout();
        if (approve) DoctorServer.approve(PHONE);
    }
}
