/*
 * Launches SplashActivity under Robolectric and idles it. If a dialog is showing, the dialog
 * replaces the activity as the view to capture. With start.agree, it taps agree, advances the
 * clock, and builds the next started intent as its own activity. The chosen view is then laid out
 * 1080 px wide, its texts are printed depth-first, and its drawing is saved as PNG. NATIVE
 * graphics mode makes that drawing real pixels.
 */
package com.allenia.ih.doctorapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allenia.ih.doctorapp.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.DoctorServer;

/**
 * The start command (see README): launches the manifest's launcher activity with the server stand-in running,
 * prints the texts on the screen and saves it as start-screen.png. With -Dstart.agree=true it taps "agree" on the
 * agreement dialog and shows the screen that follows. Not a test: surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("Server stand-in at " + DoctorServer.start());
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the tasks posted during setup before the screen is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // This is null when no dialog was shown, as on a start that does not ask for agreement.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            screen = dialog.getWindow().getDecorView();
            // Boolean.getBoolean reads a system property and is true only for the text true, in
            // any letter case.
            if (Boolean.getBoolean("start.agree")) {
                dialog.findViewById(R.id.agree).performClick();
                // Moves the main looper's clock 1600 ms ahead so delayed work after the tap runs
                // before the started intent is read. If nothing was started, next is null and the
                // lines below throw.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
                Intent next = shadowOf(activity).getNextStartedActivity();
                // Robolectric records started activities without launching them, so the intent's
                // class is loaded by name and built and set up here with the intent itself.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                screen = activity.getWindow().getDecorView();
            }
        }
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(screen);
        // The width is fixed at 1080 px, and AT_MOST 1920 lets a dialog measure shorter than a
        // full screen.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        screen.layout(0, 0, screen.getMeasuredWidth(), screen.getMeasuredHeight());
        // Math.max keeps the height at least 1, because createBitmap rejects a height of 0 when
        // the view measured empty.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("start-screen.png")) {
            // PNG is lossless, so the quality value has no effect; the file is written to the
            // working directory.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved start-screen.png");
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE hides its whole subtree, so recursion stops there. The walk
        // is depth-first, parents before children, and empty texts are skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
