/*
 * Drives NormalWebViewActivity's JavaScript bridge end to end. setUp starts the server, grants the
 * permissions the bridge jobs ask for, saves a logged-in user under "login_user", builds the
 * activity and wraps its WebBrigeView in a BridgePage. Each test calls bridge methods as the page
 * would, then checks the reply, the intents started, the stored preferences or files, and the
 * scripts run in the page. Jobs that open another screen are answered only after the test feeds a
 * result through receiveResult, so those tests use send first and answer with the returned id.
 */
package com.allenia.ih.doctorapp.webview;

import com.allenia.ih.doctorapp.activity.Server;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.view.KeyEvent;

import com.allenia.ih.doctorapp.activity.LoginAcountActivity;
import com.allenia.ih.doctorapp.activity.OcrActivity;
import com.allenia.ih.doctorapp.bean.BaseH5JsonBean;
import com.allenia.ih.doctorapp.liteav.RTCActivity;
import com.renvovik.android.utils.SPUtils;
import com.renvovik.android.zxing.CustomCaptureActivity;
import com.tencent.trtc.TRTCCloud;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class NormalWebViewBridgeTest {
    /**
     * Holds the base URL from Server.start, used both for page URLs and for upload addresses.
     */
    private String server;
    private Application app;
    private ActivityController<NormalWebViewActivity> controller;
    private NormalWebViewActivity activity;
    private BridgePage page;

    @Before
    public void setUp() throws Exception {
        server = Server.start();
        app = RuntimeEnvironment.getApplication();
        // These permissions are granted up front so that jobs run without a prompt;
        // jobsGoOnAfterThePermissionPrompt revokes some of them to test the prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This record's login_access_token and account become the token and account query of the
        // home page, as pageOpensWithLoginQueryAndHearsResume shows.
        SPUtils.putString(app, "login_user", "{\"data\":{\"account\":\"doc1\",\"login_access_token\":\"tok1\"}}");
        controller = Robolectric.buildActivity(NormalWebViewActivity.class).setup();
        activity = controller.get();
        page = new BridgePage(activity.webBrigeView);
    }

    @After
    public void tearDown() {
        // The RTC tests create the shared TRTCCloud instance, and destroying it after every test
        // means each test starts without one.
        TRTCCloud.destroySharedInstance();
    }

    @Test
    public void pageOpensWithLoginQueryAndHearsResume() {
        // With no "url" extra the screen loads the hybrid home route and appends the saved login
        // as ?token=...&account=....
        assertEquals(server + "/hospital/doctor/hybrid/#/home?token=tok1&account=doc1",
                shadowOf(activity.webBrigeView).getLastLoadedUrl());
        // Resuming the screen tells the page applicationDidBecomeActive. The window._nativeCall &&
        // guard skips the call when the page has not defined the function.
        assertEquals("window._nativeCall && window._nativeCall(\"applicationDidBecomeActive\",[true])", page.lastScript());
    }

    @Test
    public void passwordLoginUserOpensThePage() {
        // Without "login_user" the "user" record's accessToken and account are used. They are
        // joined with & because the given url already has a query.
        SPUtils.remove(app, "login_user");
        SPUtils.putString(app, "user", "{\"accessToken\":\"tok2\",\"account\":\"doc2\",\"auditStatus\":2}");
        NormalWebViewActivity second = Robolectric.buildActivity(NormalWebViewActivity.class,
                new Intent(app, NormalWebViewActivity.class).putExtra("url", server + "/h5/rx?id=3")).setup().get();
        assertEquals(server + "/h5/rx?id=3&token=tok2&account=doc2", shadowOf(second.webBrigeView).getLastLoadedUrl());
    }

    @Test
    public void storage() throws Exception {
        // setStorage answers code 0 and writes the value to shared preferences under the same key;
        // empty data is refused with -1.
        assertEquals("{\"code\":0,\"result\":\"存储成功\"}", page.call("setStorage", "{\"key\":\"doctorName\",\"data\":\"王医生\"}").toString());
        assertEquals("王医生", SPUtils.getString(app, "doctorName", ""));
        assertEquals(-1, page.call("setStorage", "{\"key\":\"doctorName\",\"data\":\"\"}").getInt("code"));
        page.call("setStorage", "{\"key\":\"token\",\"data\":\"tok9\"}");
        assertEquals("王医生", page.call("getStorage", "{\"key\":\"doctorName\"}").getJSONObject("result").getString("value"));
        assertEquals("tok9", page.call("getStorage", "{\"key\":\"token\"}").getJSONObject("result").getString("value"));
        // A key that was never stored is answered with -1, not with an empty value.
        assertEquals(-1, page.call("getStorage", "{\"key\":\"neverStored\"}").getInt("code"));
    }

    @Test
    public void copyClearCacheNetworkState() throws Exception {
        assertEquals("复制成功", page.call("copy", "{\"result\":\"处方123\"}").getString("errMsg"));
        // The copied text becomes the first item of the primary clip.
        assertEquals("处方123", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("成功", page.call("clearCache", "{}").getString("errMsg"));
        assertTrue(page.call("getNetworkState", "{}").getBoolean("result"));
    }

    @Test
    public void saveImageFromBase64AndUrl() throws Exception {
        byte[] png = Server.png(4, 4, 0xFF1E88E5, null);
        // NO_WRAP keeps line breaks out of the base64, so it can sit inside the JSON string.
        JSONObject a = page.call("saveImage", "{\"urlType\":\"base64\",\"url\":\"" + Base64.encodeToString(png, Base64.NO_WRAP) + "\"}");
        assertEquals("保存成功", a.getString("errMsg"));
        String url = BridgePage.upload(server, "a.png", "image/png", png);
        assertEquals("保存成功", page.call("saveImage", "{\"urlType\":\"url\",\"url\":\"" + url + "\"}").getString("errMsg"));
        // The base64 save and the url save each wrote a file into FileUtils.getDirectory, so it
        // holds two. A url the server cannot serve is answered with -1.
        assertEquals(2, new File(com.allenia.ih.doctorapp.utils.FileUtils.getDirectory()).list().length);
        assertEquals(-1, page.call("saveImage", "{\"urlType\":\"url\",\"url\":\"" + server + "/files/none.png\"}").getInt("code"));
    }

    @Test
    public void logoutGoesToLoginAndRemovesAlias() throws Exception {
        // The pathname "login" logs out: the screen starts LoginAcountActivity, finishes, drops
        // the "Doctor" alias and empties both user records.
        PushAgent.getInstance(app).addAlias("doc1", "Doctor", null);
        SPUtils.putString(app, "user", "{\"accessToken\":\"tok1\",\"account\":\"doc1\"}");
        assertEquals(0, page.call("login", "{\"pathname\":\"login\"}").getInt("code"));
        assertEquals(LoginAcountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNull(PushAgent.getInstance(app).getAlias("Doctor"));
        assertEquals("", SPUtils.getString(app, "login_user", "") + SPUtils.getString(app, "user", ""));

        PushAgent.getInstance(app).addAlias("union2", "Doctor", null);// a password login's alias
        // In this record the user sits under "data" and has a unionId, and logout drops the alias
        // made from that unionId.
        SPUtils.putString(app, "user", "{\"data\":{\"accessToken\":\"tok2\",\"account\":\"doc2\",\"unionId\":\"union2\"}}");
        NormalWebViewActivity second = Robolectric.buildActivity(NormalWebViewActivity.class).setup().get();
        new BridgePage(second.webBrigeView).call("login", "{\"pathname\":\"login\"}");
        assertNull(PushAgent.getInstance(app).getAlias("Doctor"));
    }

    @Test
    public void openWebViewShareCloseDefault() throws Exception {
        // The string "1" for hiddenNavBar becomes a true HIDE_NAV_BAR boolean extra on the started
        // page.
        assertEquals(0, page.call("openWebView", "{\"url\":\"" + server + "/h5/a\",\"hiddenNavBar\":\"1\"}").getInt("code"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseOpenNewWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(server + "/h5/a", opened.getStringExtra("url"));
        assertTrue(opened.getBooleanExtra(BaseOpenNewWebViewActivity.HIDE_NAV_BAR, false));
        assertEquals(0, page.call("openWebView", "{\"url\":\"" + server + "/h5/b\"}").getInt("code"));// the bar shows by default
        assertFalse(shadowOf(activity).getNextStartedActivity().getBooleanExtra(BaseOpenNewWebViewActivity.HIDE_NAV_BAR, true));

        assertEquals("分享成功", page.call("share", "{\"title\":\"t\",\"desc\":\"d\",\"link\":\"" + server + "/h5/a\",\"thumbURL\":\"x\"}").getString("result"));
        // An unknown method gets no reply. lastScript idles the looper first, so a reply, had
        // there been one, would already have run.
        String unknown = page.send("noSuchMethod", "{}");
        assertFalse(page.lastScript().contains("_nativeReply(\"" + unknown + "\""));
        // close needs no answer; the screen simply finishes.
        page.send("close", "{}");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickPictureFromAlbumAndCameraIsUploaded() throws Exception {
        String upload = server + "/api/op/dcapp/file/upload";
        String id = page.send("pickPicture", "{\"sourceType\":[\"album\"],\"sizeType\":[\"original\"],\"count\":1,\"url\":\"" + upload + "\"}");
        // Idling the looper here lets the job start the picker before the test looks for it.
        page.lastScript();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File file = new File(app.getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(file)) { out.write(Server.png(4, 4, 0xFF1E88E5, null)); }
        // The picker's result is the file's Uri, and the uploaded copy fetched back from the
        // answered url is byte for byte the written image.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        JSONObject a = page.answer(id);
        assertEquals(0, a.getInt("code"));
        assertArrayEquals(Server.png(4, 4, 0xFF1E88E5, null), BridgePage.get(a.getJSONObject("result").getJSONArray("urls").getString(0)));

        id = page.send("pickPicture", "{\"sourceType\":[\"camera\"],\"sizeType\":[\"compressed\"],\"count\":1,\"url\":\"" + upload + "\"}");
        page.lastScript();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries a Bitmap under "data". With sizeType compressed the stored
        // bytes are not compared, only checked to be non-empty.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        a = page.answer(id);
        assertTrue(BridgePage.get(a.getJSONObject("result").getJSONArray("urls").getString(0)).length > 0);
    }

    @Test
    public void recordingIsUploaded() throws Exception {
        assertEquals("开启录音成功", page.call("startAudio", "{}").getString("errMsg"));
        // The short sleep gives the recorder time to write some audio before it is stopped.
        Thread.sleep(100);
        controller.pause().resume();// leaving the screen stops the recording; the page's stopAudio still uploads it
        assertFalse(activity.mp3Recorder.isRecording());
        JSONObject a = page.call("stopAudio", "{\"url\":\"" + server + "/api/op/dcapp/file/upload\"}");
        assertEquals(0, a.getInt("code"));
        byte[] mp3 = BridgePage.get(a.getJSONObject("result").getJSONArray("urls").getString(0));
        // An MPEG audio frame starts with eleven set bits: the whole first byte and the top three
        // bits of the second.
        assertTrue("MPEG audio frame sync", (mp3[0] & 0xFF) == 0xFF && (mp3[1] & 0xE0) == 0xE0);
    }

    @Test
    public void recordingThatFailedToStartLeavesNoRecordingBehind() throws Exception {
        File folder = new File(com.allenia.ih.doctorapp.utils.FileUtils.getDirectory());
        new FileOutputStream(folder).close();// a file where the recordings' folder should be: the recorder cannot start
        // A recorder that fails to start answers -1 and leaves mIsRecord false, and a later
        // stopAudio is refused with -1 as well.
        assertEquals(-1, page.call("startAudio", "{}").getInt("code"));
        assertFalse(activity.mIsRecord);
        assertEquals(-1, page.call("stopAudio", "{\"url\":\"" + server + "/api/op/dcapp/file/upload\"}").getInt("code"));
        // Removing the blocking file lets the pick below show that the failed start holds up no
        // other job.
        folder.delete();
        String id = page.send("pickPicture", "{\"sourceType\":[\"album\"],\"sizeType\":[\"original\"],\"count\":1,\"url\":\"" + server + "/api/op/dcapp/file/upload\"}");
        page.lastScript();
        File file = new File(app.getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(file)) { out.write(Server.png(4, 4, 0xFF1E88E5, null)); }
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(0, page.answer(id).getInt("code"));
        assertEquals("开启录音成功", page.call("startAudio", "{}").getString("errMsg"));
        controller.pause();// leaving the screen only stops the recording: no stopAudio is waiting for it
        assertFalse(activity.mp3Recorder.isRecording());
    }

    @Test
    public void deviceInfoScanOcrMiniProgram() throws Exception {
        // getDeviceInfo reports the model and the screen width in pixels, the width as a string.
        JSONObject info = page.call("getDeviceInfo", "{}").getJSONObject("result");
        assertEquals(Build.MODEL, info.getString("model"));
        assertEquals(String.valueOf(app.getResources().getDisplayMetrics().widthPixels), info.getString("screenWidth"));

        String id = page.send("scanQr", "{}");
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CustomCaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's SCAN_RESULT extra comes back as result.url.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "rx:42"));
        assertEquals("rx:42", page.answer(id).getJSONObject("result").getString("url"));

        id = page.send("ocr", "{\"url\":\"" + server + "/files/x\"}");
        Intent ocr = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(OcrActivity.class.getName(), ocr.getComponent().getClassName());
        assertEquals(server + "/files/x", ocr.getStringExtra("url"));
        // The OCR text comes back unchanged, trailing spaces included.
        shadowOf(activity).receiveResult(ocr, Activity.RESULT_OK, new Intent().putExtra("text", "阿莫西林  "));
        assertEquals("阿莫西林  ", page.answer(id).getJSONObject("result").getString("text"));

        // launchMiniProgram answers at once, with no screen to wait for.
        assertEquals("小程序已启动", page.call("launchMiniProgram", "{\"userName\":\"gh_1\",\"path\":\"pages/a\",\"miniProgramType\":\"0\"}").getString("result"));
    }

    @Test
    public void downloadAnswersTheSavedFile() throws Exception {
        byte[] data = "处方笺".getBytes("UTF-8");
        String url = BridgePage.upload(server, "rx.txt", "text/plain", data);
        // download fetches the url and answers the path of the saved file, which holds the
        // uploaded bytes.
        JSONObject a = page.call("download", "{\"url\":\"" + url + "\"}");
        assertEquals(0, a.getInt("code"));
        assertArrayEquals(data, java.nio.file.Files.readAllBytes(new File(a.getString("result")).toPath()));
    }

    @Test
    public void openRtcAndLiveAnsweredOnEntryAndBrokeTelOnHangUp() throws Exception {
        // Both methods start RTCActivity with the request in the "bean" extra. The answer comes
        // only once that screen is built, and hanging up runs brokeTel in the page.
        for (String method : new String[]{"openRtc", "openLive"}) {
            String id = page.send(method, "{\"sdkappid\":1400000001,\"userId\":\"doc1\",\"roomId\":8848,\"strRoomId\":\"\",\"inquiryId\":\"inq1\",\"userSig\":\"sig\"}");
            Intent rtc = shadowOf(activity).getNextStartedActivity();
            BaseH5JsonBean bean = (BaseH5JsonBean) rtc.getSerializableExtra("bean");
            assertEquals("inq1", bean.getInquiryId());
            RTCActivity call = Robolectric.buildActivity(RTCActivity.class, rtc).setup().get();
            assertEquals("进入房间成功", page.answer(id).getString("result"));
            call.findViewById(com.allenia.ih.doctorapp.R.id.iv_hangup).performClick();
            assertEquals("window._nativeCall && window._nativeCall(\"brokeTel\",[])", page.lastScript());
        }
    }

    @Test
    public void jobsGoOnAfterThePermissionPrompt() throws Exception {
        String phone = Manifest.permission.READ_PHONE_STATE;
        // With READ_PHONE_STATE denied, getDeviceInfo asks for it and holds the job until the
        // result of the request.
        shadowOf(app).denyPermissions(phone);
        String id = page.send("getDeviceInfo", "{}");
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(phone, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(phone);
        // A granted result runs the held job, and its answer carries the brand.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Build.BRAND, page.answer(id).getJSONObject("result").getString("brand"));

        shadowOf(app).denyPermissions(phone);
        id = page.send("getDeviceInfo", "{}");
        // A denied result, given with the earlier request code, ends the held job with -1.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(-1, page.answer(id).getInt("code"));

        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        page.send("scanQr", "{}");
        asked = shadowOf(activity).getLastRequestedPermission();
        // This drains the screens started so far, so the check below sees only what the grant
        // starts.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) { }// the prompts so far
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // A new int array holds zeros, and PERMISSION_GRANTED is 0.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);// all granted (0)
        assertEquals(CustomCaptureActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The scanner starts exactly once after the grant, so the held job ran once.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());// one scanner screen
    }

    @Test
    public void failedUploadInAMultiPickEndsThatPickOnly() throws Exception {
        String pick = "{\"sourceType\":[\"album\"],\"sizeType\":[\"original\"],\"count\":2,\"url\":\"" + server + "/api/op/dcapp/file/upload\"}";
        // The empty file has no bytes to upload. With it first in the clip, the whole pick is
        // answered -1 even though the second file is good.
        File good = new File(app.getCacheDir(), "good.png"), empty = new File(app.getCacheDir(), "empty.png");
        try (FileOutputStream out = new FileOutputStream(good)) { out.write(Server.png(4, 4, 0xFF1E88E5, null)); }
        new FileOutputStream(empty).close();
        String id = page.send("pickPicture", pick);
        page.lastScript();
        Intent data = new Intent();
        data.setClipData(new ClipData("p", new String[]{"image/png"}, new ClipData.Item(Uri.fromFile(empty))));
        data.getClipData().addItem(new ClipData.Item(Uri.fromFile(good)));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        assertEquals(-1, page.answer(id).getInt("code"));
        // The pause and the idle let work left from the failed pick run before the next pick is
        // sent.
        Thread.sleep(500);
        page.lastScript();

        id = page.send("pickPicture", pick);
        page.lastScript();
        data = new Intent();
        data.setClipData(new ClipData("p", new String[]{"image/png"}, new ClipData.Item(Uri.fromFile(good))));
        data.getClipData().addItem(new ClipData.Item(Uri.fromFile(good)));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        // With two good files the same pick answers two urls.
        assertEquals(2, page.answer(id).getJSONObject("result").getJSONArray("urls").length());
    }

    @Test
    public void pushMessageWithTargetUrlOpensThePage() {
        UMessage message = new UMessage();
        message.extra.put("targetUrl", server + "/h5/msg/7");
        // A push message with a targetUrl extra opens NormalWebViewActivity at that url, both when
        // it is clicked and when it is received.
        PushAgent.getInstance(app).click(app, message);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NormalWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(server + "/h5/msg/7", opened.getStringExtra("url"));
        PushAgent.getInstance(app).receive(app, message);
        assertEquals(server + "/h5/msg/7", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void backOnPrescriptionPageAsksThePage() {
        // On the prescription/patient route the back key is passed to the page as navigateBack
        // instead of leaving the screen.
        activity.webBrigeView.loadUrl(server + "/h5/#/prescription/patient");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("window._nativeCall && window._nativeCall(\"navigateBack\",[])", page.lastScript());
    }
}
