/*
 * Tests the OCR screen with the intent that carries a picture URL. setUp logs a user in by message
 * code and saves the reply under "login_user", uploads an 8×8 PNG whose text chunk holds
 * "Amoxicillin\ntid", opens OcrActivity on that URL, and waits until its bitmap has loaded.
 * parse() clicks the parse button and waits for the word views; picking words, copy and done then
 * build the result intent. crop() acts as the cropper: it takes the UCrop request, writes a PNG
 * into the cache directory and answers with its URI, after which the screen uploads the file and
 * replaces url. The class's own click only idles the looper and does not add the one-second gap
 * that Server.click adds.
 */
package com.allenia.ih.doctorapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.webview.BridgePage;
import com.renvovik.android.utils.SPUtils;
import com.yalantis.ucrop.UCrop;

import common.app.base.module.util.NetworkUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import stubserver.DoctorServer;

/** The OCR screen, opened as the web screen's ocr call opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OcrActivityTest {
    /**
     * Base address returned by Server.start, used to build file URLs and to check where uploads
     * land.
     */
    private String server;
    private OcrActivity activity;
    /**
     * URL of the first upload; a test compares activity.url with it to tell whether an edited
     * picture replaced the picture.
     */
    private String imageUrl;

    @Before
    public void setUp() throws Exception {
        server = Server.start();
        String phone = "13800000001";
        Server.post("/api/op/dcapp/account/getMessageCode", "phoneNumber", phone);
        // The login reply is saved under "login_user" before any screen is opened, the same key an
        // app login would write.
        SPUtils.putString(RuntimeEnvironment.getApplication(), "login_user", Server.post("/api/op/dcapp/account/login",
                "phoneNumber", phone, "messageCode", DoctorServer.code(phone, "login")).toString());
        // The two lines of text become the two words that parsing finds, "Amoxicillin" and "tid".
        imageUrl = BridgePage.upload(server, "rx.png", "image/png", Server.png(8, 8, 0, "Amoxicillin\ntid"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OcrActivity.class).putExtra("url", imageUrl);
        activity = Robolectric.buildActivity(OcrActivity.class, intent).setup().get();
        // The picture is fetched off the main thread, so the looper is pumped until the bitmap
        // field is set.
        Server.waitFor(() -> activity.bitmap != null);
    }

    @Test
    public void showsThePictureFittedToTheWidth() {
        // The 8-pixel-wide picture is scaled to the screen width, so scale is widthPixels / 8 and
        // the image view's height is 8 × scale, truncated to an int.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 8f, activity.scale, 0.01);
        assertEquals((int) (8 * activity.scale), activity.imageView.getLayoutParams().height);
    }

    @Test
    public void parsedWordsArePickedAndReturned() throws Exception {
        TextView first = parse();
        click(first);
        assertEquals(View.VISIBLE, activity.doneBtn.getVisibility());
        assertEquals("复制选中", activity.copyBtn.getText().toString());
        click(activity.doneBtn);
        // Each picked word is followed by two spaces in the result, so one pick gives "Amoxicillin
        // ".
        assertResult("Amoxicillin  ");
    }

    @Test
    public void copyTakesAllWords() throws Exception {
        parse();
        // Copy selects every word, so the result holds both lines, each with its two spaces.
        click(activity.copyBtn);
        click(activity.doneBtn);
        assertResult("Amoxicillin  tid  ");
    }

    @Test
    public void aPictureThatCannotLoadIsReportedAndTheLoadingCloses() {
        ShadowToast.reset();
        // The server has no file at this URL, so loading the picture fails.
        activity = Robolectric.buildActivity(OcrActivity.class, new Intent().putExtra("url", server + "/files/none")).setup().get();
        Server.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("加载失败"));
        // The loading dialog shown while the picture loads must be closed again after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(activity.editBtn);
        // With no picture loaded, edit does not start the cropper.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aFailedParseAfterCopyTakesDoneAway() throws Exception {
        parse();
        click(activity.copyBtn);
        // After the server's tokens expire the next parse request fails, and the buttons shown by
        // the first parse must then be hidden.
        DoctorServer.expireTokens();
        ShadowToast.reset();
        click(activity.parseBtn);
        Server.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The buttons become INVISIBLE, not GONE, so the layout keeps their space.
        assertEquals(View.INVISIBLE, activity.doneBtn.getVisibility());
        assertEquals(View.INVISIBLE, activity.copyBtn.getVisibility());
    }

    @Test
    public void editedPictureIsUploadedAndReplacesThePicture() throws Exception {
        Uri input = crop(Server.png(8, 8, 0, "tid"));
        // The cropper is given a copy of the picture inside the app's cache directory.
        assertEquals(activity.getCacheDir(), new File(input.getPath()).getParentFile());
        // Upload and reload run off the main thread; the wait lasts until url has changed and the
        // loading dialog is closed.
        Server.waitFor(() -> !imageUrl.equals(activity.url) && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.url.startsWith(server + "/files/"));
        // The new URL must serve a non-empty file.
        assertNotEquals(0, BridgePage.get(activity.url).length);
    }

    @Test
    public void anEditedPictureThatCannotBeUploadedIsReported() throws Exception {
        // Points app.server at port 9 on localhost so the upload fails with the network error the
        // assertion expects; the finally block calls Server.start again so later tests get a
        // running server.
        System.setProperty("app.server", "http://127.0.0.1:9");
        try {
            crop(Server.png(8, 8, 0, null));
            Server.waitFor(() -> ShadowToast.getLatestToast() != null);
        } finally {
            Server.start();
        }
        assertEquals(NetworkUtils.getNetworkError(), ShadowToast.getTextOfLatestToast());
        // A failed upload leaves the first picture's URL in place.
        assertEquals(imageUrl, activity.url);
    }

    @Test
    @Config(qualifiers = "h400dp")
    public void aTallerEditedPictureGetsTheWholeFrame() throws Exception {
        // A 32×8 picture is four times as wide as it is tall.
        String wide = BridgePage.upload(server, "wide.png", "image/png", Server.png(32, 8, 0, null));
        activity = Robolectric.buildActivity(OcrActivity.class, new Intent().putExtra("url", wide)).setup().get();
        Server.waitFor(() -> activity.bitmap != null);
        // 80 is 8 × (320 / 32): the picture's height scaled to a 320-pixel screen width.
        assertEquals(80, activity.frameLayout.getLayoutParams().height);
        // The square edited picture is far taller for its width than the 32×8 one, and after it
        // the frame takes MATCH_PARENT height.
        crop(Server.png(100, 100, 0, null));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.frameLayout.getLayoutParams().height);
        // The edited picture's upload and reload end here, not after the next test has reset the server.
        Server.waitFor(() -> !wide.equals(activity.url) && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backClosesWithNoResult() {
        click(activity.findViewById(R.id.back));
        assertTrue(activity.isFinishing());
        // Back sets no result, so the code stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    private TextView parse() throws Exception {
        click(activity.parseBtn);
        // Three children means the parse is done and child 1 holds the first word; the wait also
        // ends on a toast, so a failed parse fails the null-toast assertion below rather than
        // timing out.
        Server.waitFor(() -> activity.frameLayout.getChildCount() == 3 || org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        TextView first = (TextView) activity.frameLayout.getChildAt(1);
        assertEquals("Amoxicillin", first.getText().toString());
        return first;
    }

    /** Taps edit and answers the cropper with the picture png; returns the picture that the cropper was given. */
    private Uri crop(byte[] png) throws Exception {
        click(activity.editBtn);
        // The cropper request is taken off the shadow so the test can answer it with
        // receiveResult, as UCrop would return.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        File file = new File(activity.getCacheDir(), "crop.png");
        // The same crop.png in the cache is written over on every call.
        try (OutputStream out = new FileOutputStream(file)) { out.write(png); }
        // RESULT_OK with EXTRA_OUTPUT_URI is the answer the screen reads to find the edited file.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(file)));
        return crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
    }

    private void assertResult(String text) {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(text, shadowOf(activity).getResultIntent().getStringExtra("text"));
    }

    /** A tap; ButterKnife takes the next one only after the main loop has turned. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
