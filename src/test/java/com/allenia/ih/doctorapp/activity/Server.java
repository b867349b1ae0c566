/*
 * Shared helpers for the activity tests, working against the local server that DoctorServer
 * starts. start() resets that server and, by reflection, static state in app classes, so each test
 * begins alike. post() calls the same endpoints the app uses, at the address in the "app.server"
 * system property. click(), settle() and waitFor() step Robolectric's main looper, because server
 * replies come from a network thread and only reach the UI once the looper runs. png() makes test
 * pictures that can carry words in a PNG text chunk.
 */
package com.allenia.ih.doctorapp.activity;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.allenia.ih.doctorapp.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;
import java.util.zip.CRC32;

import butterknife.internal.DebouncingOnClickListener;
import common.app.base.module.util.NetworkUtils;
import com.allenia.ih.doctorapp.utils.LoadingUtils;
import stubserver.DoctorServer;

/** Test side of the server stand-in (its real endpoints, called as the app calls them, and waiting for replies) and the helpers that the tests share. */
public final class Server {
    /**
     * The default account; the tests register it directly, and RegistrationTest registers the same
     * password through the password screen.
     */
    static final String PHONE = "13800138000";
    static final String PASSWORD = "abc123!@#";

    /**
     * Starts the server with no accounts and returns its address. Clears what earlier tests'
     * screens left in static state: LoadingUtils' one loading dialog, ButterKnife's click debounce
     * waiting for a main loop that was reset, and the last click time of a clock that was reset.
     */
    public static String start() {
        set(LoadingUtils.class, "dialog", null);
        set(DebouncingOnClickListener.class, "enabled", true);
        set(NetworkUtils.class, "lastClick", -10000L);
        // reset runs after start, so accounts and codes left by earlier tests are cleared whether
        // or not the server was already running.
        String server = DoctorServer.start();
        DoctorServer.reset();
        return server;
    }

    /**
     * Writes static fields only, as the null target shows; a missing field becomes an
     * AssertionError, which fails the test.
     */
    private static void set(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** POSTs a form (name, value, ...) and returns the answer. */
    public static JsonObject post(String path, String... form) throws IOException {
        StringBuilder body = new StringBuilder();
        // form alternates names and values, and only values are URL-encoded, so names must be
        // plain; an odd-length form throws at form[i + 1].
        for (int i = 0; i < form.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        // The address is read at every call, so a test that changes app.server redirects these
        // calls too.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.server") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Statuses of 400 and above are read from the error stream, so a server error's JSON is
        // still returned instead of an exception.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            // The body must be a JSON object, or parsing throws.
            return JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject();
        }
    }

    /**
     * A PNG of one colour; words, when given, are written into it as text (a tEXt chunk after the
     * header), which the stand-in's recognition reads.
     */
    public static byte[] png(int width, int height, int color, String words) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] b = png.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first 33 bytes are the 8-byte PNG signature and the IHDR chunk: 4 length, 4 type, 13
        // data and 4 CRC bytes. The text chunk must follow the header chunk, so it goes right
        // after these bytes.
        out.write(b, 0, 33);
        if (words != null) {
            // A tEXt chunk's data is a keyword, a zero byte, then the text.
            byte[] body = ("Comment\0" + words).getBytes(StandardCharsets.UTF_8);
            // Chunk layout: 4-byte data length, 4-byte type, the data, 4-byte CRC, which is 12
            // bytes more than the data.
            ByteBuffer chunk = ByteBuffer.allocate(12 + body.length).putInt(body.length)
                    .put("tEXt".getBytes(StandardCharsets.ISO_8859_1)).put(body);
            CRC32 crc = new CRC32();
            // PNG's CRC covers the type and data but not the length, hence offset 4 and length 4 +
            // body.length.
            crc.update(chunk.array(), 4, 4 + body.length);
            // The CRC is appended at position 8 + body.length, which fills the buffer exactly.
            out.write(chunk.putInt((int) crc.getValue()).array(), 0, 12 + body.length);
        }
        // The rest of the encoded picture follows unchanged.
        out.write(b, 33, b.length - 33);
        return out.toByteArray();
    }

    /** An account registered through the server's register endpoint. */
    public static void register(String phone, String password) throws IOException {
        post("/api/doctor/hcsdoctor/register", "phone", phone, "account", phone, "password", password);
    }

    /**
     * Clicks as a user does: not within the half second that counts as a double click, and with
     * the main looper run after it, where ButterKnife takes clicks again.
     */
    static void click(android.view.View view) {
        // One second of looper time passes first, so this click never falls within half a second
        // of the previous one; the idle afterwards runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for half a second, long enough for a request that was sent to be answered. */
    public static void settle() {
        // Uses the real clock rather than the looper clock, because the reply comes from a real
        // network thread; waitFor keeps pumping the looper for the whole 500 ms.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The text of the last snack bar (a toast with the snack layout). */
    public static String snack() {
        // Expects a toast whose view has tv_message; with no toast this throws a
        // NullPointerException.
        return ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString();
    }

    /**
     * Runs the main looper until the condition holds, or gives a value other than null, which it
     * returns (replies come from a network thread).
     */
    public static <T> T waitFor(Supplier<T> condition) {
        // The limit is 10 seconds of real time, measured across all idles and sleeps.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            // Any value other than null or Boolean.FALSE ends the wait, so boolean conditions and
            // value lookups both work.
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // The 10 ms sleep leaves time for the network thread between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
