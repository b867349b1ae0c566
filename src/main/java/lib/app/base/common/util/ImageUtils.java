/*
 * A set of static picture helpers. loadBitmap reads and decodes on a new thread and reports
 * through Callback. bitmapToBytes turns a bitmap into JPEG bytes, and displayImage hands fetching
 * and corner rounding to Glide. Callback methods run on the loader thread, not the main thread, so
 * a caller that touches views must post back itself; ErrorHandler.handle already posts to the main
 * looper, so it fits inside onError.
 */
package lib.app.base.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Loading, scaling and showing pictures.
 */
public class ImageUtils {

    /**
     * Both methods are called on the loader thread; an unreadable source or undecodable data goes
     * to onError.
     */
    public interface Callback {
        void onLoaded(Bitmap bitmap);

        void onError(IOException e);
    }

    /** A file name from the current time, without extension and ending in a dot. */
    public static String generateFileName() {
        // The pattern gives eight date digits, an underscore, and nine time digits down to
        // milliseconds, so two calls in the same millisecond return the same name. Locale.US keeps
        // the digits ASCII in every device language, and the caller appends the extension after
        // the dot.
        return new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date()) + ".";
    }

    /** Loads a picture from a URL or a local path on a background thread. */
    public static void loadBitmap(final String url, final Callback callback) {
        // Each call creates a new thread that nothing cancels, so a callback can arrive after the
        // screen that asked for it is gone.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A string containing :// goes through URL.openStream, and any other string is
                // opened as a file path. try-with-resources closes the stream on both paths.
                try (InputStream in = url.contains("://") ? new URL(url).openStream() : new FileInputStream(url)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // decodeStream returns null for data it cannot decode instead of throwing, so
                    // turning that into an IOException sends it to onError like a read failure.
                    if (bitmap == null) throw new IOException("not a picture: " + url);
                    callback.onLoaded(bitmap);
                } catch (IOException e) {
                    callback.onError(e);
                }
            }
        }).start();
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The output is always JPEG at quality 90, so transparency is lost and even a PNG source
        // comes out as a lossy re-encode.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    public static int dpToPx(Context context, int dp) {
        // At density 2.75, 16 dp gives round(44.0) = 44 px and 10 dp gives round(27.5) = 28 px; at
        // density 1.0, dp and px are equal.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // filter true smooths the result. Width and height are used as given, so the aspect ratio
        // changes unless the caller keeps it.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Shows the picture at url in the view, with rounded corners of radius px. */
    public static void displayImage(Context context, ImageView view, int radius, String url) {
        // Glide ties the request to the context's lifecycle and loads off the main thread. radius
        // is in pixels, so a size in dp goes through dpToPx first.
        Glide.with(context).load(url).transform(new RoundedCorners(radius)).into(view);
    }
}
