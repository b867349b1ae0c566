package com.allenia.ih.doctorapp.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.allenia.ih.doctorapp.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubserver.DoctorServer;

/** Test side of the server stand-in: its real endpoints, called as the app calls them, and waiting for replies. */
public final class Server {
    static final String PHONE = "13800138000";
    static final String PASSWORD = "abc123!@#";

    /** Starts the server with no accounts. */
    static void start() {
        DoctorServer.start();
        DoctorServer.reset();
    }

    /** POSTs a form (name, value, ...) and returns the answer. */
    static JsonObject post(String path, String... form) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.server") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject();
        }
    }

    /** An account registered through the server's register endpoint. */
    static void register(String phone, String password) throws IOException {
        post("/api/doctor/hcsdoctor/register", "phone", phone, "account", phone, "password", password);
    }

    /**
     * Clicks as a user does: not within the half second that counts as a double click, and with
     * the main looper run after it, where ButterKnife takes clicks again.
     */
    static void click(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for half a second, long enough for a request that was sent to be answered. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The text of the last snack bar (a toast with the snack layout). */
    public static String snack() {
        return ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString();
    }

    /** Runs the main looper until the condition holds (replies come from a network thread). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
