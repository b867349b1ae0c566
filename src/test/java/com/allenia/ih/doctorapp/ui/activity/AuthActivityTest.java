/*
 * Drives the certification form end to end under Robolectric. Each test logs in through
 * LoginActivity with an account registered on the local Server and follows the intent that login
 * starts into AuthActivity. It then works the form by taps, filling picture slots by answering
 * each picker request with a generated PNG and polling Server.waitFor until the uploaded image
 * shows in its slot. The full test submits and reads the stored audit back from DoctorServer; the
 * refusal test walks every validation toast in the order the form checks them.
 */
package com.allenia.ih.doctorapp.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.activity.Server;
import com.allenia.ih.doctorapp.utils.Cons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import stubserver.DoctorServer;

/** The Kotlin certification form, opened by the Kotlin login as it is for an account without an audit. */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {
    private static final String PHONE = "13912345678";
    private static final String PASSWORD = "abc123!@#";
    private static final String ID_NO = "11010519491231002X";
    /**
     * Picture slots in the order the form checks them; index i here pairs with AUDIT_PICTURES[i]
     * and with the refusal messages in the second test.
     */
    private static final int[] SLOTS = {R.id.iv_photo, R.id.iv_job_title, R.id.iv_certificate,
            R.id.iv_vocational_certificate, R.id.iv_vocational, R.id.iv_vocational_back, R.id.iv_id_card,
            R.id.iv_id_card_back};
    /**
     * Audit keys holding each slot's uploaded picture URL, spelled exactly as the server stores
     * them, so a rename on either side breaks the pairing by index.
     */
    private static final String[] AUDIT_PICTURES = {"imageUpload", "jobTitileImage", "certificateImage",
            "vocationalCertificateImageBack", "vocationalImage", "vocationalImageBack", "idCardImage", "idCardImageBack"};

    @Before
    public void setUp() throws Exception {
        // Registering in setUp gives every test a fresh account with no audit, which is what makes
        // login route to the form.
        Server.start();
        Server.register(PHONE, PASSWORD);
    }

    @Test
    public void fillsAndSubmitsTheWholeForm() throws Exception {
        AuthActivity auth = openFromLogin();
        int[] examples = {R.id.tv_photo_example, R.id.tv_job_title_example, R.id.tv_certificate_example,
                R.id.tv_vocational_certificate_example, R.id.tv_vocational_example, R.id.tv_vocational_back_example,
                R.id.tv_id_card_example, R.id.tv_id_card_back_example};
        // Each example link opens a sheet that must close through its own iv_close button.
        for (int link : examples) {
            auth.findViewById(link).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            sheet.findViewById(R.id.iv_close).performClick();
            // Two seconds of main-looper time rather than idle(), which runs only tasks already
            // due, so delayed work after the close runs before isShowing is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertFalse(sheet.isShowing());
        }

        // The first pick asks for the camera; once it is granted the pick goes on.
        auth.findViewById(R.id.iv_photo).performClick();
        // The permission request is consumed here as a started-for-result intent; without this,
        // answerPick below would answer the permission request instead of the picker.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(auth).getNextStartedActivityForResult().intent.getAction());
        shadowOf(auth.getApplication()).grantPermissions(Cons.INSTANCE.getCameraPermission());
        // A zero-filled array reports every requested permission as
        // PackageManager.PERMISSION_GRANTED, which is 0, so the pending pick resumes.
        auth.onRequestPermissionsResult(AuthActivity.RC_CAMERA_PERM, Cons.INSTANCE.getCameraPermission(), new int[3]);
        File[] pictures = new File[SLOTS.length];
        for (int i = 0; i < SLOTS.length; i++) {
            // The photo is 200x100 and the others 11x100 up to 17x100, each with an opaque colour
            // that differs per slot (i = 1 gives 0xFF1F2F3F), so no two uploads have equal bytes;
            // only the ID card front carries words for the form to read.
            pictures[i] = picture(auth, i == 0 ? 200 : 10 + i, 100, 0xFF000000 | i * 0x1F2F3F,
                    SLOTS[i] == R.id.iv_id_card ? "姓名 张三\n性别 女\n公民身份号码 " + ID_NO : null);
            // Slot 0 was already tapped above to raise the permission request, so only the later
            // slots are tapped here.
            if (i > 0) auth.findViewById(SLOTS[i]).performClick();
            answerPick(auth, pictures[i]);
        }
        // Each picture shows once uploaded, the ID card front once the server has read it.
        for (int slot : SLOTS) Server.waitFor(() -> ((ImageView) auth.findViewById(slot)).getDrawable());
        // The ID card's words fill name, number and sex.
        assertEquals("张三", text(auth, R.id.editName));
        assertEquals(ID_NO, text(auth, R.id.et_id_card));
        assertEquals("女", text(auth, R.id.tv_sex));
        // Department item 1 and position item 0; the audit checks below expect the department
        // name, deptId "1002" and the level that these picks give.
        choose(auth, R.id.tv_dept, 1);
        choose(auth, R.id.tv_position, 0);
        type(auth, R.id.et_description, "从事内科临床工作二十年，经验丰富");
        type(auth, R.id.et_specialty, "擅长高血压、糖尿病等慢性病诊治");
        assertEquals("外科", text(auth, R.id.tv_dept));
        // The hospital name is not typed in this test, so it must arrive with the logged-in
        // account.
        assertEquals("云溪诊疗中心", text(auth, R.id.tv_hospital));

        auth.findViewById(R.id.btn_auth).performClick();
        // nextScreen skips the picker intents still queued, so the first component intent is the
        // one submission started.
        Intent next = Server.waitFor(() -> nextScreen(auth));
        assertEquals(SubSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(auth.isFinishing());
        boolean loadingShown = false;
        // The loading dialog may already be dismissed, so every dialog ever shown is searched for
        // an AlertDialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) loadingShown |= d instanceof AlertDialog;
        assertTrue(loadingShown);

        Map<String, String> audit = DoctorServer.audit(PHONE);
        assertEquals("张三", audit.get("name"));
        assertEquals(ID_NO, audit.get("idNo"));
        assertEquals("女", audit.get("sex"));
        assertEquals("外科", audit.get("deptName"));
        assertEquals("1002", audit.get("deptId"));
        assertEquals("主任医师", audit.get("level"));
        assertEquals("云溪诊疗中心", audit.get("hisName"));
        assertEquals("从事内科临床工作二十年，经验丰富", audit.get("introduction"));
        assertEquals("擅长高血压、糖尿病等慢性病诊治", audit.get("goodAtField"));
        // Starts at 1 because the photo is changed before upload and cannot match its file byte
        // for byte; it is checked by size below instead.
        for (int i = 1; i < SLOTS.length; i++) {
            assertArrayEquals(AUDIT_PICTURES[i], Files.readAllBytes(pictures[i].toPath()), fetch(audit.get(AUDIT_PICTURES[i])));
        }
        byte[] photo = fetch(audit.get("imageUpload"));
        Bitmap cropped = BitmapFactory.decodeByteArray(photo, 0, photo.length);
        // The 200x100 pick arrives as 75x100, a 3:4 width-to-height picture at the source's full
        // height.
        assertEquals(75, cropped.getWidth());
        assertEquals(100, cropped.getHeight());

        // A second login with the same account now routes to SubSuccessActivity instead of the
        // form, because the account has an audit.
        assertEquals(SubSuccessActivity.class.getName(), login().getComponent().getClassName());
    }

    @Test
    public void refusesEachMissingOrShortItemInOrder() throws Exception {
        AuthActivity auth = openFromLogin();
        // Granted before any tap, so each tap's next started-for-result intent is the picker
        // itself and answerPick needs no permission request to skip.
        shadowOf(auth.getApplication()).grantPermissions(Cons.INSTANCE.getCameraPermission());
        String[] missing = {"请上传头像", "请上传医师职称证", "请上传资格证头像页", "请上传资格证信息页", "请上传执业证头像页",
                "请上传执业证信息页", "请上传身份证正面", "请上传身份证反面"};
        // Each submit is refused for the first still-missing picture; filling slot i moves the
        // refusal on to slot i + 1.
        for (int i = 0; i < SLOTS.length; i++) {
            assertEquals(missing[i], submit(auth));
            auth.findViewById(SLOTS[i]).performClick();
            answerPick(auth, picture(auth, 40, 40, 0xFF336699, null));
            int slot = SLOTS[i];
            Server.waitFor(() -> ((ImageView) auth.findViewById(slot)).getDrawable());
        }
        assertEquals("姓名不能为空", submit(auth));
        type(auth, R.id.editName, "李四");
        assertEquals("身份证号不能为空", submit(auth));
        // An 18-character number the form rejects as malformed rather than as empty, reaching the
        // second ID check.
        type(auth, R.id.et_id_card, "110101199003074531");
        assertEquals("身份证号有误", submit(auth));
        type(auth, R.id.et_id_card, ID_NO);
        assertEquals("请选择性别", submit(auth));
        choose(auth, R.id.tv_sex, 0);
        assertEquals("请选择科室", submit(auth));
        choose(auth, R.id.tv_dept, 0);
        assertEquals("请选择职位", submit(auth));
        choose(auth, R.id.tv_position, 2);
        // A nine-character introduction is refused, the longer one below passes; the specialty
        // below, at eight characters, is refused the same way.
        type(auth, R.id.et_description, "九个字的简介不够长");
        assertEquals("简介不能为空至少十个字", submit(auth));
        type(auth, R.id.et_description, "十个字的简介刚好够长了");
        type(auth, R.id.et_specialty, "擅长九个字的内容");
        assertEquals("擅长不能为空至少十个字", submit(auth));
        assertFalse(auth.isFinishing());
        // No refused submission reached the server, so no audit exists for the account.
        assertNull(DoctorServer.audit(PHONE));
    }

    /** Logs in on the Kotlin login screen; the account has no audit, so it opens the form. */
    private AuthActivity openFromLogin() {
        Intent next = login();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        // The form is built with the login's own intent so it sees whatever extras login passed.
        return Robolectric.buildActivity(AuthActivity.class, next).setup().get();
    }

    private static Intent login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_username, PHONE);
        type(login, R.id.et_password, PASSWORD);
        // The login request is sent by the btn_back click; its answer arrives asynchronously,
        // hence the polling below.
        login.findViewById(R.id.btn_back).performClick();
        return Server.waitFor(() -> nextScreen(login));
    }

    /** The next screen started, passing over the pickers and other intents without a component. */
    private static Intent nextScreen(Activity activity) {
        // Drains started intents until one names a component; returns null when none is queued
        // yet, so callers keep polling it.
        Intent next;
        do next = shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() == null);
        return next;
    }

    private static String submit(AuthActivity auth) {
        // Clearing toasts first means the returned text comes from this click alone, and is null
        // if the click raised no toast.
        ShadowToast.reset();
        auth.findViewById(R.id.btn_auth).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers the system picker that the last tap opened with the given file. */
    private static void answerPick(Activity activity, File file) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static void choose(Activity activity, int field, int item) {
        activity.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list sits inside the MaterialDialog that the click just opened.
        RecyclerView list = DialogListExtKt.getRecyclerView((MaterialDialog) ShadowDialog.getLatestDialog());
        // Robolectric does not lay out dialog views by itself, and a RecyclerView with no layout
        // has no view holders, so findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(item).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static String text(Activity activity, int field) {
        return ((TextView) activity.findViewById(field)).getText().toString();
    }

    /** A picture file as a pick returns it. */
    private static File picture(Activity activity, int width, int height, int color, String words) throws Exception {
        // Files live in the activity's cache directory and get unique names, so the eight picks of
        // one test never overwrite each other.
        File file = File.createTempFile("pick", ".png", activity.getCacheDir());
        Files.write(file.toPath(), Server.png(width, height, color, words));
        return file;
    }

    private static byte[] fetch(String url) throws Exception {
        // Downloads the whole body at the URL the audit stored, for byte comparison with the
        // picked file.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
