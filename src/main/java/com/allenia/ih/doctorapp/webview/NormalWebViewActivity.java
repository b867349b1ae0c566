/*
 * Hosts an H5 page in a WebBrigeView and answers calls that the page's JavaScript makes through a
 * bridge named "IH". initWebBridge adds the stored token and account to the page URL as a query,
 * then registers a BridgeListener. Each listener method either replies at once through its
 * CompletionHandler, or stores that handler in a field and starts deferred work: a
 * permission-gated task, a message to myHandler, an activity for result, an upload or a download.
 * The deferred work later answers the stored handler and sets the field to null. EasyPermissions
 * request codes, myHandler message codes and the handler fields tie each later result back to the
 * call that started it.
 */
package com.allenia.ih.doctorapp.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.allenia.ih.doctorapp.BaseActivity;
import com.allenia.ih.doctorapp.BaseApplication;
import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.activity.LoginAcountActivity;
import com.allenia.ih.doctorapp.activity.OcrActivity;
import com.allenia.ih.doctorapp.bean.BaseH5Bean;
import com.allenia.ih.doctorapp.bean.BaseH5JsonBean;
import com.allenia.ih.doctorapp.bean.BaseReplyH5Bean;
import com.allenia.ih.doctorapp.entity.JSResult;
import com.allenia.ih.doctorapp.bean.JsResultH5;
import com.allenia.ih.doctorapp.bean.LoginUserBean;
import com.allenia.ih.doctorapp.liteav.RTCActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.renvovik.android.zxing.CustomCaptureActivity;
import com.ypx.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.allenia.ih.doctorapp.webview.bridge.ResultValidator;
import com.allenia.ih.doctorapp.webview.bridge.BridgeListener;
import com.allenia.ih.doctorapp.webview.bridge.MessageFormatter;
import com.allenia.ih.doctorapp.webview.bridge.MessageHelper;
import common.app.lib.core.util.ActivityHandler;
import com.allenia.ih.doctorapp.utils.FileSaver;
import com.allenia.ih.doctorapp.utils.FileUtils;
import com.allenia.ih.doctorapp.utils.ImageUploader;
import com.allenia.ih.doctorapp.utils.JsonUtils;
import com.allenia.ih.doctorapp.utils.LoadingUtils;
import com.allenia.ih.doctorapp.utils.MediaScanner;
import common.app.base.module.util.NetworkUtils;
import com.allenia.ih.doctorapp.utils.Permissions;
import com.allenia.ih.doctorapp.utils.ScreenUtils;
import com.allenia.ih.doctorapp.utils.ShareHelper;
import com.allenia.ih.doctorapp.utils.ShareResultHelper;
import com.renvovik.android.utils.SPUtils;
import common.app.base.module.util.ToastUtils;
import com.allenia.ih.doctorapp.utils.Downloader;
import shared.ui.common.base.util.setup.ServiceInitializer;
import com.allenia.ih.doctorapp.webview.bridge.BridgeController;
import com.allenia.ih.doctorapp.webview.bridge.BridgeAdapter;
import com.renvovik.widget.WeChatPresenter;
import mp3recorder.Mp3Recorder;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.bean.MimeType;
import com.allenia.ih.doctorapp.webview.bridge.CompletionHandler;
import com.allenia.ih.doctorapp.webview.bridge.ResultCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 普通的webviewActivity
 **/
public class NormalWebViewActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, MessageFormatter, Serializable {
    /**
     * Header views are bound by ButterKnife.bind in onCreate and are null before that call;
     * onViewClicked reacts only to the back view.
     */
    @BindView(R.id.add_layout)
    public LinearLayout addLayout;
    @BindView(R.id.add_text)
    public TextView addText;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bianji)
    public TextView bianji;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.head_normal_layout)
    public LinearLayout headNormalLayout;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.save)
    public TextView save;
    @BindView(R.id.title)
    public TextView title;
    /**
     * The page view; initWebBridge, the key and lifecycle handlers and the EventBus handler all
     * call into it, so it must be bound before initWebBridge runs.
     */
    @BindView(R.id.web_view)
    public WebBrigeView webBrigeView;


    /**
     * Always holds the page URL with the login query already appended, built either by
     * initWebBridge or by loadUrlFromIntent.
     */
    public String webUrl;
    /**
     * Replaced by every startRecording; stopRecording, cleanupRecording and onPause always act on
     * the newest instance.
     */
    public Mp3Recorder mp3Recorder;
    /**
     * Set by onStartAudio and answered by startRecording, or by the 1001 case of
     * onPermissionsDenied.
     */
    public CompletionHandler startAudioHandler;//开始录音回调
    /**
     * Set by onStopAudio; answered after the audio upload result arrives, or at once when no
     * recording file exists. onPause checks it to decide whether a stop should also upload.
     */
    public CompletionHandler stopAudioHandler;//结束录音回调
    /**
     * Set by onPickPicture; handlePictureResult answers it once, after the last expected upload
     * result or the first failed one.
     */
    public CompletionHandler pictureHandler;//选择图片回调
    /**
     * Kept so that replyDeviceInfo can answer after a READ_PHONE_STATE grant that arrives later.
     */
    public CompletionHandler getDeviceInfoCompletionHandler;//获取设备信息回调
    /**
     * Answered from onActivityResult with the scanned text, or from the 1004 denial case.
     */
    public CompletionHandler scanQRCodeCompletionHandler;//二维码扫描回调
    /**
     * Answered by wxShareTask, or with -1 by the 1005 denial case.
     */
    public CompletionHandler wxCompletionHandler;//微信分享回调
    /**
     * Created in onCreate; onLaunchMiniProgram sends its request through it.
     */
    public IWXAPI wxApi;//微信分享
    /**
     * JSON parsed by wxShareTask for the title, content, url and image of the shared web page.
     */
    public String wxJsonObject;//微信分享内容
    /**
     * Set by onSaveImage and answered by saveImage, or by the 1007 denial case.
     */
    public CompletionHandler saveImageCompletionHandler;//保存图片
    /**
     * Kept in a field so that saveImageTask can parse it again when it reruns after permission
     * 1007 is granted.
     */
    public String imageJson;//保存图片json
    /**
     * Answered from onActivityResult under request code 100 with the recognised text.
     */
    public CompletionHandler ocrHandler;//OCR
    /**
     * Holds the bridge that initWebBridge builds.
     */
    public BridgeController baseWebViewController;
    /**
     * Shared by onOpenRtc and onOpenLive; answered when EventBus posts "onEnterRoom".
     */
    public CompletionHandler openLiveHandler;//线上问诊回调
    /**
     * Built anew for each download on the UI thread; dismissed by the DOWNLOADED or 1001 message.
     */
    public ProgressDialog progressDialog;
    /**
     * Answered with the string carried by the Downloader.DOWNLOADED message.
     */
    public CompletionHandler downloadHandler;//下载回调

    /**
     * Becomes true only after mp3Recorder.start succeeds; cleared by stopRecording and by onPause.
     */
    public boolean mIsRecord;
    /**
     * The request of the latest pick-picture or stop-audio call. Its url is the upload target for
     * both images and audio, and pickPhotoByType reads the pick options from it.
     */
    public BaseH5JsonBean h5JsonPicture;


    /**
     * The single point where deferred work resumes: bridge calls post their parsed requests here,
     * and ImageUploader and Downloader get myHandler so that their results arrive here too.
     */
    public ActivityHandler myHandler = new ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message code 1001 is the network-failure result; it belongs to a separate number
                // space from permission request code 1001 used by startRecordTask. Both loading
                // indicators are closed before the error is shown.
                case 1001:
                    LoadingUtils.dismiss();
                    if (progressDialog != null) progressDialog.dismiss();
                    NetworkUtils.showNetworkError(NetworkUtils.getNetworkError());
                    break;
                // The download has finished; msg.obj is the string handed back to the page under
                // downloadHandler.
                case Downloader.DOWNLOADED://下载完成
                    LoadingUtils.dismiss();
                    progressDialog.dismiss();
                    downloadHandler.send(success((String) msg.obj));
                    break;
                // Posted by onPickPicture. The request is stored before the permission check,
                // because after a later grant onPermissionsGranted case 1000 calls
                // pickPhotoByType, which reads h5JsonPicture.
                case 134217734://选择图片

                    h5JsonPicture = (BaseH5JsonBean) msg.obj;
                    if (hasCameraPermission()) {
                        pickPhotoByType();
                    } else {
                        EasyPermissions.requestPermissions(NormalWebViewActivity.this, "请打开权限使应用能正常运行", 1000, Permissions.CAMERA);
                    }
                    break;
                // Posted as an empty message by onStartAudio; startRecordTask checks the audio
                // permission again here.
                case 134217735://开始录音
                    startRecordTask();
                    break;
                // Posted by onStopAudio. The request is kept because stopRecording uploads the
                // file to its url.
                case 134217737://结束录音
                    h5JsonPicture = (BaseH5JsonBean) msg.obj;
                    stopRecordTask();
                    break;
                // Posted by onLogin; only pathname "login" acts, and it logs out. The push alias
                // starts as the account from login_user and is replaced by the password login's
                // unionId when one is stored.
                case 134217729:
                    BaseH5JsonBean baseH5Bean = (BaseH5JsonBean) msg.obj;
                    if (baseH5Bean.getPathname().equals("login")) {
                        LoginUserBean bean = loadLoginUser();
                        String alias = bean.getData().getAccount();//the code login's alias
                        try {
                            // If "user" is missing, unparseable or has no unionId, the
                            // JSONException is ignored and the account alias stays.
                            alias = loadPasswordUser().getString("unionId");//the password login's alias
                        } catch (JSONException e) {
                        }
                        // The alias had to be resolved before this point, because loadPasswordUser
                        // reads "user" and the next line removes it.
                        NetworkUtils.clearLoginUser();
                        SPUtils.remove(NormalWebViewActivity.this, "user");//the password login's user, which login_user is taken from
                        // The alias of type "Doctor" is deleted without waiting: the callback
                        // ignores its result and the login screen opens at once.
                        PushAgent.getInstance(NormalWebViewActivity.this).deleteAlias(alias, "Doctor", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String message) {
                            }
                        });
                        openActivity(LoginAcountActivity.class);
                        finish();
                    }
                    break;
                // One IMAGE message arrives per uploaded file; handlePictureResult decides when
                // the page gets its answer.
                case ImageUploader.IMAGE://图片上传的返回结果
                    LoadingUtils.dismiss();
                    JsResultH5<BaseReplyH5Bean> bean = (JsResultH5<BaseReplyH5Bean>) msg.obj;
                    handlePictureResult(bean);
                    break;

                // An audio upload produces a single result, which goes straight to
                // stopAudioHandler.
                case ImageUploader.AUDIO://音频上传的返回结果
                    LoadingUtils.dismiss();
                    JsResultH5<BaseReplyH5Bean> baseEvH5Bean = (JsResultH5<BaseReplyH5Bean>) msg.obj;
                    replyWithResult(stopAudioHandler, "", baseEvH5Bean);
                    stopAudioHandler = null;
                    break;
            }
        }


    };

    /**
     * 把Json字符串解析后通过Handler发送消息
     */
    private void sendJsonMessage(int type, String json) {
        // The JSON is parsed on the calling thread, which is the bridge's thread; the bean, or
        // null when fromJson throws, reaches the switch cases as msg.obj.
        BaseH5JsonBean baseH5JsonBean = parseH5JsonBean(json);
        Message msg = Message.obtain();
        msg.obj = baseH5JsonBean;
        msg.what = type;
        myHandler.sendMessage(msg);
    }

    /**
     * 打开RTC页面
     */
    private void openRtcActivity(String json) {
        // The whole request goes to RTCActivity as the Serializable extra "bean"; the page's
        // handler is answered later, through the "onEnterRoom" event.
        BaseH5JsonBean baseH5JsonBean = JsonUtils.getInstance().fromJson(json, BaseH5JsonBean.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", baseH5JsonBean);
        openActivity(RTCActivity.class, bundle);
    }

    /**
     * Collects the first URL of each successful upload in a multi-image pick until the list
     * reaches totalPicture entries.
     */
    public List<String> urlsPicture = new ArrayList<>();
    /**
     * Number of upload results expected: 1 for a camera shot or a single pick, items.size() for a
     * multi-pick.
     */
    public int totalPicture = 0;

    private void handlePictureResult(JsResultH5<BaseReplyH5Bean> bean) {
        // After the answer has been sent, further results from the same batch, such as the rest
        // after a failure, are dropped here.
        if (pictureHandler == null) return;//the pick was already answered
        // The first failure answers for the whole batch and resets the counters, so successes that
        // arrive later cannot complete it.
        if (bean.getCode() == -1) {
            replyWithResult(pictureHandler, "", bean);
            pictureHandler = null;
            h5JsonPicture = null;
            totalPicture = 0;
            urlsPicture.clear();
        } else if (bean.getCode() == 0) {//上传成功
            // A single image is answered with its upload bean unchanged.
            if (totalPicture <= 1) {
                replyWithResult(pictureHandler, "", bean);
                pictureHandler = null;
                h5JsonPicture = null;
                totalPicture = 0;
            }else{
                // Example: three images are picked, so totalPicture is 3. Each success adds
                // urls.get(0); on the third, the last bean's result gets all three URLs and is
                // sent. Results arrive in upload-completion order, not pick order.
                urlsPicture.add(bean.getResult().getUrls().get(0));
                if(urlsPicture.size()==totalPicture){
                    BaseReplyH5Bean baseReplyH5Bean=bean.getResult();
                    baseReplyH5Bean.setUrls(urlsPicture);
                    bean.setResult(baseReplyH5Bean);
                    replyWithResult(pictureHandler, "", bean);
                    pictureHandler = null;
                    h5JsonPicture = null;
                    totalPicture = 0;
                    urlsPicture.clear();
                }
            }
        }
        // Reset on every result, whether or not the pick has been answered yet.
        isCamera = false;
    }

    /**
     * Used for failures (code -1): the message becomes the result field. The handler must not be
     * null.
     */
    private void replyWithCode(CompletionHandler completionHandler, String message, int code) {
        JsResultH5 jsResultH5 = new JsResultH5();
        jsResultH5.setCode(code);
        jsResultH5.setResult(message);
        completionHandler.send(NetworkUtils.toJsonString(jsResultH5));
    }

    /**
     * Sends the bean as JSON when ResultValidator accepts it. Otherwise a new code-0 reply carries
     * the given text as errMsg; callers pass a null bean with texts such as "复制成功" to report
     * success in this form.
     */
    private void replyWithResult(CompletionHandler completionHandler, String error, JsResultH5<BaseReplyH5Bean> bean) {
        if (ResultValidator.isValid(bean)) {
            completionHandler.send(NetworkUtils.toJsonString(bean));
        } else {
            JsResultH5 jsResultH5 = new JsResultH5();
            jsResultH5.setCode(0);
            jsResultH5.setErrMsg(error);
            completionHandler.send(NetworkUtils.toJsonString(jsResultH5));
        }
    }

    /**
     * Returns null when fromJson throws; onGetStorage uses the result without checking it.
     */
    private BaseH5Bean parseH5Bean(String json) {
        try {
            BaseH5Bean baseH5JsonBean = JsonUtils.getInstance().fromJson(json, BaseH5Bean.class);
            return baseH5JsonBean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解析json
     */
    private BaseH5JsonBean parseH5JsonBean(String json) {

        // The same parse-or-null contract as parseH5Bean, used for the requests posted to
        // myHandler.
        try {
            BaseH5JsonBean baseH5JsonBean = JsonUtils.getInstance().fromJson(json, BaseH5JsonBean.class);
            return baseH5JsonBean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 申请权限
     **/
    @AfterPermissionGranted(9999)
    private void doOpenPermission() {
        // Called from onCreate. After a grant, the @AfterPermissionGranted(9999) rerun finds the
        // permissions present and does nothing.
        if (!EasyPermissions.hasPermissions(this, Permissions.STARTUP)) {
            EasyPermissions.requestPermissions(this, "请打开权限使应用能正常运行", 9999, Permissions.STARTUP);
        }
    }


    /**
     * Emptying filePath makes a later stopRecording reply "还没开始录音" instead of uploading a broken
     * file. The file is deleted before the recorder is stopped.
     */
    private void cleanupRecording() {
        FileUtils.delete(filePath);
        filePath = "";
        if (mp3Recorder != null && mp3Recorder.isRecording()) {
            mp3Recorder.stopRecording();
        }
    }


    /**
     * 判断是否有相机的权限
     **/
    private boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(this, Permissions.CAMERA);
    }


    /**
     * 检查音频录制权限
     **/
    @AfterPermissionGranted(1001)
    private void startRecordTask() {
        // After a 1001 grant EasyPermissions calls this method again; after a denial
        // onPermissionsDenied answers startAudioHandler.
        if (hasAudioPermission()) {
            startRecording();
        } else {
            EasyPermissions.requestPermissions(this, "请打开权限使应用能正常运行", 1001, Permissions.AUDIO);
        }
    }

    /**
     * 停止录音
     */
    @AfterPermissionGranted(1002)
    private void stopRecordTask() {
        // Mirrors startRecordTask under request code 1002, with stopAudioHandler as the pending
        // reply.
        if (hasAudioPermission()) {
            stopRecording();
        } else {
            EasyPermissions.requestPermissions(this, "请打开权限使应用能正常运行", 1002, Permissions.AUDIO);
        }
    }

    /**
     * 检查扫码任务
     **/
    @AfterPermissionGranted(1004)
    private void getScanQRTask() {

        // The capture screen gets the current page title and continuous scanning. Its result comes
        // back through onActivityResult under REQUEST_CODE_SCAN.
        if (hasCameraPermission()) {
            Intent intent = new Intent(this, CustomCaptureActivity.class);
            intent.putExtra("key_title", title.getText().toString());
            intent.putExtra("key_continuous_scan", true);
            startActivityForResult(intent, REQUEST_CODE_SCAN);
        } else {
            EasyPermissions.requestPermissions(this, "请打开权限使应用能正常运行", 1004, Permissions.CAMERA);
        }
    }

    /**
     * 微信分享
     */
    @AfterPermissionGranted(1005)
    private void wxShareTask() {
        // Reruns under 1005 after a grant. The bean fields become a web share with a title, a
        // description and a thumbnail loaded from the image URL.
        if (hasSharePermission()) {
            BaseH5JsonBean bean = JsonUtils.getInstance().fromJson(wxJsonObject, BaseH5JsonBean.class);
            String title = bean.getTitle();
            String content = bean.getContent();
            String url = bean.getUrl();
            String imageUrl = bean.getImage();
            ShareAction shareAction = new ShareAction(this);
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
            UMWeb umWeb = new UMWeb(url);
            umWeb.setTitle(title);
            umWeb.setThumb(new UMImage(this, imageUrl));
            umWeb.setDescription(content);
            shareAction.withMedia(umWeb).share();
            // The page is answered as soon as share() is called, so the reply does not tell
            // whether the share completed.
            replyWithResult(wxCompletionHandler, "分享成功", null);
            wxCompletionHandler = null;
        } else {
            EasyPermissions.requestPermissions(this, "请打开权限使应用能正常运行", 1005, Permissions.SHARE);
        }
    }

    /**
     * 下载图片
     **/
    private Bitmap downloadBitmap(String url) {
        // A blocking HTTP fetch, reached only from saveImage; saveImageTask moves that work off
        // the main thread. An IOException leaves bitmap null, and saveImage then replies "保存失败".
        Bitmap bitmap = null;
        URL imageUrl = null;
        try {
            imageUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        InputStream is;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) imageUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            // decodeStream returns null when the response is not a decodable image, which
            // saveImage also treats as failure.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) conn.disconnect();
        }
        return bitmap;
    }


    /**
     * base64转Bitmap
     **/
    private Bitmap decodeBase64Bitmap(String imageBase64) {
        // Base64.decode throws IllegalArgumentException on malformed input; saveImage's catch
        // turns that into a "创建文件失败" reply.
        byte[] decode = Base64.decode(imageBase64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        return bitmap;
    }

    /**
     * 检测文件读写权限
     **/
    @AfterPermissionGranted(1007)
    private void saveImageTask() {
        // urlType "base64" means url holds encoded image data; any other type is fetched as a URL.
        // imageJson is parsed again on every run, including the rerun after a grant.
        if (hasWriteStoragePermission()) {
            BaseH5JsonBean baseH5JsonBean = JsonUtils.getInstance().fromJson(imageJson, BaseH5JsonBean.class);
            // The parsed bean is captured by the Runnable, so the same request is used whether it
            // runs inline or on a new thread.
            Runnable save = new Runnable() {
                @Override
                public void run() {
                    saveImage(baseH5JsonBean.getUrlType(), baseH5JsonBean.getUrl());
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) new Thread(save).start();//a granted permission runs this on the UI thread, where no download may run
            else save.run();


        } else {
            EasyPermissions.requestPermissions(this, "请打开权限使应用能正常运行", 1007, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private boolean hasAudioPermission() {
        return EasyPermissions.hasPermissions(this, Permissions.AUDIO);
    }

    private boolean hasSharePermission() {
        return EasyPermissions.hasPermissions(this, Permissions.SHARE);
    }

    private boolean hasWriteStoragePermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * 根据来源类型选择拍照还是相册
     **/
    private void pickPhotoByType() {
        // Only the first entry of sourceType and of sizeType is read, so both lists need at least
        // one entry. Example: ["album","camera"] opens the multi-select picker, ["camera"] takes a
        // photo, and ["album"] opens a single-select picker; count is the maximum number of
        // images.
        List sourceType = h5JsonPicture.getSourceType();
        String type = (String) sourceType.get(0);
        List sizeType = h5JsonPicture.getSizeType();
        String isShow = (String) sizeType.get(0);
        // Only a first sizeType entry of "original" turns on the picker's original-image option.
        isShowOriginal = isShow.equals("original");
        int count = h5JsonPicture.getCount();
        // With more than one source the picker is used, with its own camera tile turned off.
        if (h5JsonPicture.getSourceType().size() > 1) {
            pickImages(count, true);
        } else if (type.equals("camera")) {
            takePhotoFromCamera();
        } else if (type.equals("album")) {
            pickImages(count, false);
        }
    }

    public boolean isShowOriginal;//是否显示原图
    public boolean isCamera = false;//是否是拍照

    /**
     * 相机相册选择图片方法
     */
    private void pickImages(int count, boolean mutiSelect) {
        // The picker leaves out GIFs, video, preview and its camera tile, and shows 4 columns.
        // Each chosen item is turned into a File and uploaded to h5JsonPicture's url; every result
        // returns through myHandler as an IMAGE message.
        isCamera = true;
        ImagePicker.withMulti(new WeChatPresenter())
                .setMaxCount(count)
                .setColumnCount(4)
                .setOriginal(isShowOriginal)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(new MimeType[]{MimeType.GIF})
                .showCamera(false)
                .setMultiSelect(mutiSelect)
                .setShowVideo(false)
                .setPreview(false) //是否显示预览
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // The loading dialog stays up until the IMAGE case dismisses it.
                        LoadingUtils.show(NormalWebViewActivity.this, "...");
                        if (items.size() == 1) {
                            String dir = items.get(0).getPath();
                            File file = NetworkUtils.createImageFile(NetworkUtils.getFolderName(dir), dir);
                            // totalPicture is set before the upload starts, so handlePictureResult
                            // takes its single-image path.
                            totalPicture = 1;
                            ImageUploader.uploadImage(file, myHandler, h5JsonPicture.getUrl());
                        } else if (items.size() > 1) {
                            // The full count is set before any upload starts, so every result is
                            // compared against the final total.
                            totalPicture = items.size();
                            for (int i = 0; i < items.size(); i++) {
                                String dir = items.get(i).getPath();
                                File file = NetworkUtils.createImageFile(NetworkUtils.getFolderName(dir), dir);
                                ImageUploader.uploadImage(file, myHandler, h5JsonPicture.getUrl());
                            }
                        }
                    }
                });
    }

    /**
     * Path of the current recording file; it is empty when cleanupRecording has run. saveImage
     * uses a local variable with the same name, which does not touch this field.
     */
    public String filePath;

    /**
     * 拍照的方法
     **/
    private void takePhotoFromCamera() {
        // The file name starts with the current milliseconds and "_". The single result is
        // uploaded like a one-item pick, with totalPicture set to 1.
        ImagePicker.takePhoto(this, System.currentTimeMillis() + "_", true, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                isCamera = false;
                String dir = items.get(0).getPath();
                File file = NetworkUtils.createImageFile(NetworkUtils.getFolderName(dir), dir);
                totalPicture = 1;
                LoadingUtils.show(NormalWebViewActivity.this, "...");
                ImageUploader.uploadImage(file, myHandler, h5JsonPicture.getUrl());
            }
        });


    }


    /**
     * 开始录音
     **/
    private void startRecording() {
        // The recording directory is created if needed, and then a random UUID ".mp3" file inside
        // it becomes filePath.
        filePath = FileUtils.getDirectory();
        File dir = new File(filePath);
        // If the directory cannot be created, only a toast is shown, startAudioHandler gets no
        // reply and mIsRecord stays false.
        if (dir.exists() || dir.mkdirs()) {
            filePath = FileUtils.getDirectory() + UUID.randomUUID().toString() + ".mp3";
            mp3Recorder = new Mp3Recorder(new File(filePath));
            // The no-argument Handler binds to the looper of the thread running startRecording.
            // Any recorder error shows a toast and throws the partial file away.
            mp3Recorder.setErrorHandler(new Handler() {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    ToastUtils.show(NormalWebViewActivity.this, "录音出错", Toast.LENGTH_LONG);
                    cleanupRecording();
                }
            });
            try {
                // The page is told about a successful start only after start() returns without
                // throwing.
                mp3Recorder.start();
                replyWithResult(startAudioHandler, "开启录音成功", null);
                startAudioHandler = null;
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.show(NormalWebViewActivity.this, "录音出现异常", Toast.LENGTH_LONG);
                cleanupRecording();
                // An IOException from start() is answered with code -1 after the file has been
                // discarded.
                replyWithCode(startAudioHandler, "开启录音失败", -1);
                return;
            }
        } else {
            ToastUtils.show(NormalWebViewActivity.this, "创建文件失败", Toast.LENGTH_LONG);
            return;
        }
        // Reached only after a successful start, because both failure branches return first.
        mIsRecord = true;
    }

    //结束录音并上传
    private void stopRecording() {
        // Only a recorder that is still running is stopped; after onPause has already stopped it,
        // the file is just uploaded.
        if (mp3Recorder != null && mp3Recorder.isRecording()) {
            mp3Recorder.setSaveFile(false);
            mp3Recorder.stopRecording();
        }
        // An empty path means either no recording was started or cleanupRecording discarded it.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.show(NormalWebViewActivity.this, "还没开始录音", Toast.LENGTH_LONG);
            replyWithCode(stopAudioHandler, "还没开始录音", -1);
            stopAudioHandler = null;
        } else {
            LoadingUtils.show(NormalWebViewActivity.this, "...");
            // The audio goes to the url of this stop request; the reply comes from the AUDIO case
            // of myHandler.
            ImageUploader.uploadAudio(new File(filePath), myHandler, h5JsonPicture.getUrl());
        }
        mIsRecord = false;

    }


    /**
     * The stored login. A password login keeps its user under "user"; its token and account are
     * then stored under "login_user" too, where the page, OCR and logout read them.
     */
    private LoginUserBean loadLoginUser() {
        // Example of the fallback: when "login_user" is empty but "user" holds
        // {"data":{"account":"a1","accessToken":"t1"}}, a bean with account a1 and token t1 is
        // built and saved under "login_user", so later calls read it directly. Returns null when
        // "user" cannot be parsed or lacks those keys.
        String loginuser = SPUtils.getString(BaseApplication.getAppContext(), "login_user", "");
        if (TextUtils.isEmpty(loginuser)) {
            try {
                JSONObject data = loadPasswordUser();
                LoginUserBean bean = new LoginUserBean();
                bean.setData(new LoginUserBean.DataBean());
                bean.getData().setAccount(data.getString("account"));
                bean.getData().setLogin_access_token(data.getString("accessToken"));
                loginuser = NetworkUtils.toJsonString(bean);
                SPUtils.putString(BaseApplication.getAppContext(), "login_user", loginuser);
            } catch (JSONException e) {
                return null;
            }
        }
        return JsonUtils.getInstance().fromJson(loginuser, LoginUserBean.class);
    }

    /** The password login's user data, stored under "user" with or without its "data" wrapper. */
    private JSONObject loadPasswordUser() throws JSONException {
        // A missing "user" yields an empty string, which makes the JSONObject constructor throw
        // JSONException for the caller to handle. Both {"data":{...}} and the flat object give the
        // same inner object.
        JSONObject user = new JSONObject(SPUtils.getString(BaseApplication.getAppContext(), "user", ""));
        return user.has("data") ? user.getJSONObject("data") : user;
    }

    private String buildLoginQuery() {
        LoginUserBean bean = loadLoginUser();
        // Example: token t1 and account a1 give "token=t1&account=a1". The values are inserted
        // without URL encoding.
        return "token" + "=" + bean.getData().getLogin_access_token() + "&" + "account" + "=" + bean.getData().getAccount();
    }

    private String withLoginQuery(String url) {
        // Example: "/p" becomes "/p?token=…" and "/p?a=1" becomes "/p?a=1&token=…", so an existing
        // query is kept.
        return url + (url.contains("?") ? "&" : "?") + buildLoginQuery();
    }

    private void loadUrlFromIntent(Intent intent) {
        // Only an intent carrying "url" changes the page; otherwise the current page stays.
        if (intent != null) {
            if (intent.hasExtra("url")) {
                webUrl = withLoginQuery(intent.getStringExtra("url"));
                webBrigeView.loadUrl(webUrl);
            }
        }
    }

    //判断启动的是否是url
    @Override
    public void onNewIntent(Intent intent) {
        // A new intent delivered to this activity loads its url through the same login-query path
        // as onCreate.
        super.onNewIntent(intent);
        loadUrlFromIntent(intent);
    }


    /**
     * 初始化桥
     **/
    @SuppressLint("JavascriptInterface")
    private void initWebBridge() {
        // Without a "url" extra the address is the selected host plus H5 path, and the login query
        // is appended with no separator added here.
        if (!getIntent().hasExtra("url")) {
            webUrl = NetworkUtils.getSelectDevlopBean().getHttpIp() + NetworkUtils.getSelectDevlopBean().getH5Url() + buildLoginQuery();
        } else {
            webUrl = withLoginQuery(getIntent().getStringExtra("url"));
        }
        // The listener methods below are the bridge calls the page can make. They run on the
        // bridge's thread, which is why UI work is posted to myHandler or runOnUiThread.
        baseWebViewController = new BridgeController(this, webBrigeView, "IH", webUrl, new BridgeAdapter() {
            @Override
            public void onInit() {


            }
        }, new BridgeListener() {

            @Override
            public void onSetStorage(String jsonString, CompletionHandler completionHandler) {
                String json = "setStorage              jsonString=" + jsonString;
                String key = "";
                String data = "";
                try {
                    // Example: {"key":"token","data":"t2"} rewrites the token inside login_user,
                    // so the next buildLoginQuery uses t2. A missing key or data field throws
                    // JSONException and is answered with "存储失败".
                    JSONObject jsonObject = new JSONObject(jsonString);
                    key = jsonObject.getString("key");
                    data = jsonObject.getString("data");
                    // token and account are never written as plain preferences. Success is
                    // reported even when no login_user exists and nothing was written.
                    if (key.equals("token") || key.equals("account")) {
                        String loginuser = SPUtils.getString(BaseApplication.getAppContext(), "login_user", "");
                        if (loginuser != null && loginuser.length() != 0) {//不为空修改内容后缓存起来
                            if (data == null) data = "";
                            LoginUserBean bean = JsonUtils.getInstance().fromJson(loginuser, LoginUserBean.class);
                            if (key.equals("token")) bean.getData().setLogin_access_token(data);
                            else bean.getData().setAccount(data);
                            SPUtils.put(NormalWebViewActivity.this, "login_user", NetworkUtils.toJsonString(bean));
                        }
                        completionHandler.send(success("存储成功"));
                    } else {
                        // Other keys need both a non-empty key and non-empty data, or the call
                        // fails.
                        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(data)) {
                            completionHandler.send(error("存储失败"));
                        } else {
                            SPUtils.put(NormalWebViewActivity.this, key, data);
                            completionHandler.send(success("存储成功"));
                        }
                    }
                } catch (JSONException e) {
                    completionHandler.send(error("存储失败"));
                    e.printStackTrace();

                }

            }

            @Override
            public void onGetStorage(String jsonString, CompletionHandler completionHandler) {
                // Reads key from the parsed request.
                BaseH5Bean bean = parseH5Bean(jsonString);
                String key = bean.getKey();
                // token and account come from login_user; when nothing is stored, the reply is
                // still success, with {"value":""}.
                if (key.equals("token") || key.equals("account")) {
                    String loginuser = SPUtils.getString(BaseApplication.getAppContext(), "login_user", "");
                    if (loginuser == null || loginuser.length() == 0) {
                        loginuser = "";
                    } else {//不为空
                        LoginUserBean loginUserBean = JsonUtils.getInstance().fromJson(loginuser, LoginUserBean.class);
                        if (key.equals("token")) loginuser = loginUserBean.getData().getLogin_access_token();
                        else loginuser = loginUserBean.getData().getAccount();
                    }
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("value", loginuser);
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                    completionHandler.send(success(jsonObject));
                } else {
                    String value = SPUtils.getString(NormalWebViewActivity.this, key, "");
                    if (!TextUtils.isEmpty(value)) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("value", value);
                            completionHandler.send(success(jsonObject));
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    } else {
                        completionHandler.send(error("获取失败"));
                    }

                }
            }

            @Override
            public void onCopy(String jsonString, CompletionHandler completionHandler) {
                try {
                    // Expects a "result" field; it is copied as text through its toString. Any
                    // exception, including a missing result, is answered with code -1.
                    JSResult jsResult = JsonUtils.getInstance().fromJson(jsonString, JSResult.class);
                    String result = jsResult.getResult().toString();

                    if (NetworkUtils.isNotEmpty(result)) {
                        ClipboardManager cmb = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(result);
                        ClipData clip = ClipData.newPlainText(null, result);
                        cmb.setPrimaryClip(clip);
                    }
                    replyWithResult(completionHandler, "复制成功", null);
                } catch (Exception e) {
                    replyWithCode(completionHandler, "复制失败", -1);
                }
            }

            @Override
            public void onClearCache(String jsonString, CompletionHandler completionHandler) {
                // Replies right after NetworkUtils.clearCache returns.
                NetworkUtils.clearCache(NormalWebViewActivity.this);
                replyWithResult(completionHandler, "成功", null);
            }

            @Override
            public void onSaveImage(String jsonString, CompletionHandler completionHandler) {
                saveImageCompletionHandler = completionHandler;
                imageJson = jsonString;
                saveImageTask();
            }

            @Override
            public void onGetNetworkState(String jsonString, CompletionHandler completionHandler) {
                // The boolean network state goes into a raw JsResultH5, whose acceptance decides
                // between a bean reply and an errMsg reply.
                JsResultH5 jsResultH5 = new JsResultH5<>();
                jsResultH5.setResult(NetworkUtils.isNetworkAvailable());
                replyWithResult(completionHandler, "成功", jsResultH5);
            }

            @Override
            public void onLogin(String jsonString, CompletionHandler completionHandler) {//登录
                // The logout runs later on myHandler, while the page is answered at once whatever
                // the pathname is.
                sendJsonMessage(134217729, jsonString);
                replyWithResult(completionHandler, "成功", null);
            }


            @Override
            public void onOpenWebView(String jsonString, CompletionHandler completionHandler) {

                try {
                    // A missing url throws JSONException, which is only logged. hiddenNavBar is
                    // optional; optString gives "" when it is absent, and only "1" hides the new
                    // page's bar.
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String url = jsonObject.getString("url");
                    String hiddenNavBar = jsonObject.optString("hiddenNavBar");
                    boolean isHide = hiddenNavBar != null && hiddenNavBar.equals("1");
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url == null ? "" : url);
                    bundle.putBoolean(BaseOpenNewWebViewActivity.HIDE_NAV_BAR,isHide);
                    openActivity(BaseOpenNewWebViewActivity.class, bundle);
                    completionHandler.send(success(""));
                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }

            @Override
            public void onShare(String jsonString, CompletionHandler completionHandler) {
                // ShareHelper reads the share content from the same JSON.
                ShareHelper shareHelper = new ShareHelper(NormalWebViewActivity.this, jsonString);
                shareHelper.setListener(new ShareHelper.Listener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        // Success is sent when sharing starts, and an error on failure; cancel and
                        // final results go only to ShareResultHelper and never to the page.
                        completionHandler.send(success("分享成功"));
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        completionHandler.send(error("分享失败"));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ShareResultHelper.handleCancel(this, share_media);
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ShareResultHelper.handleResult(this, share_media);
                    }
                }).share();
            }


            @Override
            public void onPickPicture(String jsonString, CompletionHandler completionHandler) {//选择图片
                // The handler is stored before the message is posted so that handlePictureResult
                // can find it; a second pick before the answer replaces the first one's handler.
                pictureHandler = completionHandler;
                sendJsonMessage(134217734, jsonString);
            }


            @Override
            public void onStartAudio(CompletionHandler completionHandler) {//开始录音
                // This call carries no JSON; startRecording answers it.
                startAudioHandler = completionHandler;
                myHandler.sendEmptyMessage(134217735);
            }

            @Override
            public void onStopAudio(String jsonString, CompletionHandler completionHandler) {//结束录音
                // The handler is stored first so that stopRecording and onPause see a pending
                // stop.
                stopAudioHandler = completionHandler;
                sendJsonMessage(134217737, jsonString);
            }

            @Override
            public void onClose(String jsonString, CompletionHandler completionHandler) {
                // The activity closes without answering the call.
                finish();
            }

            @Override
            public void onGetDeviceInfo(String jsonString, CompletionHandler completionHandler) {
                // replyDeviceInfo reads the handler from the field, so the same reply path also
                // serves the rerun after a permission grant.
                getDeviceInfoCompletionHandler = completionHandler;
                replyDeviceInfo();
            }

            @Override
            public void onScanQr(String jsonString, CompletionHandler completionHandler) {//扫码
                // getScanQRTask either opens the scanner or requests permission 1004.
                scanQRCodeCompletionHandler = completionHandler;
                getScanQRTask();
            }


            @Override
            public void onOcr(String jsonString, CompletionHandler completionHandler) {//ocr扫码
                // OcrActivity gets the request's url and returns under request code 100; a JSON
                // error is answered at once.
                ocrHandler = completionHandler;
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String urlString = jsonObject.getString("url");
                    Intent intent = new Intent();
                    intent.setClass(NormalWebViewActivity.this, OcrActivity.class);
                    intent.putExtra("url", urlString == null ? "" : urlString);
                    // Request code 100 is distinct from REQUEST_CODE_SCAN (1), which lets
                    // onActivityResult tell the two results apart.
                    startActivityForResult(intent, 100);
                } catch (JSONException e) {
                    completionHandler.send(error("数据解析失败"));
                    e.printStackTrace();

                }

            }


            @Override
            public void onLaunchMiniProgram(String jsonString, CompletionHandler completionHandler) {
                try {
                    // userName, path and miniProgramType are all required; a missing one is
                    // answered with "打开小程序失败".
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String userName = jsonObject.getString("userName");
                    String path = jsonObject.getString("path");
                    String miniProgramType = jsonObject.getString("miniProgramType");

                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = userName; // 填小程序原始id
                    req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    // miniProgramType arrives as a string and is converted to the integer that the
                    // request expects.
                    req.miniprogramType = Integer.parseInt(miniProgramType);// 可选打开 开发版，体验版和正式版
                    wxApi.sendReq(req);
                    completionHandler.send(success("小程序已启动"));
                } catch (JSONException e) {
                    completionHandler.send(error("打开小程序失败"));
                    e.printStackTrace();

                }
            }

            @Override
            public void onDownload(String jsonString, CompletionHandler completionHandler) {

                // Stored before parsing; the completion reply comes from myHandler's DOWNLOADED
                // case and uses this field.
                downloadHandler = completionHandler;
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String url = jsonObject.getString("url");
                    // The loading view and the horizontal 0–100 progress dialog are both shown for
                    // the length of the download.
                    runOnUiThread(new Runnable() {//the dialogs belong to the UI thread, the page's call comes on the JavaScript thread
                        @Override
                        public void run() {
                            LoadingUtils.show(NormalWebViewActivity.this, "下载中...");
                            progressDialog = new ProgressDialog(NormalWebViewActivity.this);
                            progressDialog.setTitle("正在下载");
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//长进度条
                            progressDialog.setCanceledOnTouchOutside(false);
                            progressDialog.setMax(100);
                            progressDialog.setIndeterminate(false);//如果为true表示进度不明确,会显示一种流动的效果,对进度监听会无效

                            progressDialog.setProgressDrawable(getResources().getDrawable(R.drawable.load_msg_progress));
                            progressDialog.show();
                            // Downloader reports completion or failure to myHandler, and reports
                            // progress through the listener.
                            new Downloader(5, url, myHandler, new Downloader.ProgressListener() {

                                @Override
                                public void onProgress(final double progress) {

                                    // Progress callbacks may come from another thread, so each
                                    // update is posted to the UI thread before touching the
                                    // dialog.
                                    NormalWebViewActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressDialog.setProgress((int) progress);
                                        }
                                    });

                                }
                            });
                        }
                    });
                } catch (JSONException e) {
                    completionHandler.send(error("下载失败"));
                    e.printStackTrace();

                }


            }

            // Calls without a matching method end up here and get no reply.
            @Override
            public void onDefault(CompletionHandler completionHandler) {

            }

            // onOpenRtc and onOpenLive behave the same: both share openLiveHandler and open
            // RTCActivity.
            @Override
            public void onOpenRtc(String jsonString, CompletionHandler completionHandler) {
                openLiveHandler = completionHandler;
                openRtcActivity(jsonString);
            }

            @Override
            public void onOpenLive(String jsonString, CompletionHandler completionHandler) {
                openLiveHandler = completionHandler;
                openRtcActivity(jsonString);
            }
        });


        webBrigeView.loadUrl(webUrl);
    }

    /**
     * 申请获取设备信息权限
     **/
    private void replyDeviceInfo() {

        // The reply fields are all strings: screen width and height, brand, model, SDK level, app
        // version and status bar height. Without READ_PHONE_STATE the request goes out as 1006; a
        // grant calls this method again and a denial answers with -1.
        if (hasPhoneStatePermission()) {
            JsResultH5<BaseReplyH5Bean> jsResultH5 = new JsResultH5<>();
            BaseReplyH5Bean baseReplyH5Bean = new BaseReplyH5Bean();
            baseReplyH5Bean.setScreenWidth(ScreenUtils.getWidth(this) + "");
            baseReplyH5Bean.setScreenHeight(ScreenUtils.getHeight(this) + "");
            baseReplyH5Bean.setBrand(Build.BRAND);
            baseReplyH5Bean.setModel(Build.MODEL);
            baseReplyH5Bean.setSDKVersion(Build.VERSION.SDK_INT + "");
            baseReplyH5Bean.setVersion(getVersion());
            baseReplyH5Bean.setStatusBarHeight(NetworkUtils.getStatusBarHeight() + "");
            jsResultH5.setResult(baseReplyH5Bean);
            replyWithResult(getDeviceInfoCompletionHandler, "", jsResultH5);
        } else {
            EasyPermissions.requestPermissions(this, "请打开权限使应用能正常运行", 1006, Manifest.permission.READ_PHONE_STATE);
        }
    }

    private boolean hasPhoneStatePermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Request code for the QR scanner, compared in onActivityResult.
     */
    public int REQUEST_CODE_SCAN = 1;// 请求码

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OCR result is answered whenever data is present, whatever the resultCode; with no
        // data the page gets no reply.
        if (requestCode == 100) {
            if (data != null) {
                String text = data.getStringExtra("text");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("text", text);
                    ocrHandler.send(success(jsonObject));
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

        } else if (resultCode == RESULT_OK && data != null) {
            // A scan result needs RESULT_OK and data; the scanned string goes back in the url
            // field.
            if (requestCode == REQUEST_CODE_SCAN) {
                String result = data.getStringExtra("SCAN_RESULT");
                JsResultH5<BaseReplyH5Bean> jsResultH5 = new JsResultH5<>();
                BaseReplyH5Bean baseReplyH5Bean = new BaseReplyH5Bean();
                baseReplyH5Bean.setUrl(result);
                jsResultH5.setResult(baseReplyH5Bean);
                replyWithResult(scanQRCodeCompletionHandler, "", jsResultH5);
            }
        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound before initWebBridge uses webBrigeView, and EventBus
        // registration comes before any RTC event can arrive.
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        setContentView(R.layout.normal_webview_layout);
        ButterKnife.bind(this);
        //注册
        EventBus.getDefault().register(this);
        initWebBridge();
        doOpenPermission();
        ((BaseApplication) getApplication()).initBugly();
        // ServiceInitializer.init runs on a new thread, and only when shouldInit allows it.
        if (ServiceInitializer.shouldInit(this)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ServiceInitializer.init(getApplicationContext());
                }
            }).start();
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches the result to onPermissionsGranted/onPermissionsDenied and
        // reruns the matching @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // 1001, 1002, 1004, 1005 and 1007 run again through their @AfterPermissionGranted methods.
        switch (requestCode) {
            // Code 1000 has no annotated method, so picking resumes here with the request stored
            // in h5JsonPicture.
            case 1000:
                pickPhotoByType();
                break;
            case 1006:
                replyDeviceInfo();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Each denial answers its pending handler with code -1 and clears it, so the next call
        // starts without a leftover handler.
        switch (requestCode) {
            case 1001:
                if (startAudioHandler != null) {
                    replyWithCode(startAudioHandler, "写入sd卡和录音权限已禁止，请允许", -1);
                    startAudioHandler = null;
                }
                break;
            case 1002:
                if (stopAudioHandler != null) {
                    replyWithCode(stopAudioHandler, "写入sd卡和录音权限已禁止，请允许", -1);
                    stopAudioHandler = null;
                }
                break;
            case 1004:
                if (scanQRCodeCompletionHandler != null) {
                    replyWithCode(scanQRCodeCompletionHandler, "camera权限已禁止，请允许", -1);
                    scanQRCodeCompletionHandler = null;
                }
                break;
            // Unlike the other cases, this one sends without checking pictureHandler for null.
            case 1000:
                replyWithCode(pictureHandler, "写入sd卡和相机权限已禁止，请允许", -1);
                pictureHandler = null;
                break;
            case 1006:
                if (getDeviceInfoCompletionHandler != null) {
                    replyWithCode(getDeviceInfoCompletionHandler, "读取手机状态权限已禁止，请允许", -1);
                    getDeviceInfoCompletionHandler = null;
                }
                break;
            case 1005:
                if (wxCompletionHandler != null) {
                    replyWithCode(wxCompletionHandler, "多个权限已禁止，请允许", -1);
                    wxCompletionHandler = null;
                }
                break;
            case 1007:
                if (saveImageCompletionHandler != null) {
                    replyWithCode(saveImageCompletionHandler, "写入sd卡权限已禁止，请允许", -1);
                    saveImageCompletionHandler = null;
                }
                break;

        }

    }

    @OnClick({R.id.save, R.id.back, R.id.cancel, R.id.bianji, R.id.add_layout})
    public void onViewClicked(View view) {
        // Only the back view is handled. isFastClick drops repeated taps, and the page's history
        // is used before the activity closes.
        switch (view.getId()) {
            case R.id.back:
                if (NetworkUtils.isFastClick()) return;
                if (webBrigeView.canGoBack()) {
                    webBrigeView.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // On a URL containing "/prescription/patient", back is passed to the page's navigateBack
        // handler and consumed. Elsewhere, web history is used first and the default behaviour
        // comes last.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监控/拦截/屏蔽返回键
            if (webBrigeView.getUrl().contains("/prescription/patient")) {
                Object[] arg = new Object[0];
                webBrigeView.callHandler("navigateBack", arg);
                return true;
            }
            if (webBrigeView.canGoBack()) {
                webBrigeView.goBack();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // With a stop already pending, the full stop-and-upload runs; otherwise only the recorder
        // stops and filePath is kept, so a later onStopAudio can upload the file.
        if (mIsRecord) {
            if (stopAudioHandler != null) {
                stopRecording();
            } else {//no stopAudio yet: the recording stops and waits for it to be uploaded
                mp3Recorder.stopRecording();
                mIsRecord = false;
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground tells the page the current network availability; the
        // result is ignored.
        webBrigeView.callHandler("applicationDidBecomeActive", new Object[]{NetworkUtils.isNetworkAvailable()}, new ResultCallback<Object>() {
            @Override
            public void onResult(Object result) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Balances the EventBus registration in onCreate.
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(String msg) {
        // String events arrive on the main thread: "Finish_Rtc" calls the page's brokeTel handler,
        // and "onEnterRoom" answers the pending RTC or live call.
        if (msg.equals("Finish_Rtc")) {
            webBrigeView.callHandler("brokeTel", new ResultCallback<Object>() {
                @Override
                public void onResult(Object result) {

                }
            });
        }else if (msg.equals("onEnterRoom")) {
            openLiveHandler.send(success("进入房间成功"));
        }

    }


    /**
     * 保存图片
     **/
    private void saveImage(String type, String url) {
        // Runs on a background thread when saveImageTask was called on the main thread. The local
        // filePath first holds the directory and then the saved file's path.
        Bitmap bitmap = null;
        String filePath = FileUtils.getDirectory();
        File dir = new File(filePath);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try {
            if (type.equals("base64")) {
                bitmap = decodeBase64Bitmap(url);
            } else {
                bitmap = downloadBitmap(url);
            }
            // A null bitmap from either source becomes a "保存失败" reply.
            if (bitmap == null) {
                replyWithCode(saveImageCompletionHandler, "保存失败", -1);
                saveImageCompletionHandler = null;
                return;
            }
            // FileSaver returns the saved file's path. The bitmap is recycled only after saving,
            // and MediaScanner is given the file path rather than the directory.
            filePath = FileSaver.saveBitmap(bitmap, filePath, UUID.randomUUID().toString());
            bitmap.recycle();
            new MediaScanner(this, filePath);
            replyWithResult(saveImageCompletionHandler, "保存成功", null);
            runOnUiThread(new Runnable() {//a toast needs the UI thread
                @Override
                public void run() {
                    ToastUtils.show(NormalWebViewActivity.this, "保存成功", Toast.LENGTH_LONG);
                }
            });
            saveImageCompletionHandler = null;
        } catch (Exception e) {
            replyWithCode(saveImageCompletionHandler, "创建文件失败", -1);
            saveImageCompletionHandler = null;

        }

    }

    /**
     * 生成设备唯一标识
     */
    @SuppressLint("MissingPermission")
    private String buildDeviceId(Context context) {

        // Builds a UUID from the hash codes of three identifiers. Appending "" turns a null
        // identifier into "null", so each hash is always computed on a string.
        String aid, did, sid;
        //IMEI：
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        did = tm.getDeviceId() + "";
        //SIM卡序列号：

        sid = tm.getSimSerialNumber() + "";
        //AndroidID
        aid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + "";
        //利用UUID确保不同设备不相同
        UUID deviceUuid = new UUID(aid.hashCode(), ((long) did.hashCode() << 32 | sid.hashCode()));
        // The high 64 bits come from the ANDROID_ID hash. The low 64 bits are the device-ID hash
        // shifted left by 32 and ORed with the SIM serial hash; that int is sign-extended, so a
        // negative value fills the upper 32 bits with ones.
        return deviceUuid.toString();
    }

    /**
     * These four MessageFormatter methods build every success or error reply string through
     * MessageHelper, passing this activity.
     */
    @Override
    public String success(@Nullable String message) {
        return MessageHelper.success(this, message);
    }

    @Override
    public String success(JSONArray array) {
        return MessageHelper.success(this, array);
    }

    @Override
    public String success(JSONObject object) {
        return MessageHelper.success(this, object);
    }

    @Override
    public String error(@Nullable String message) {
        return MessageHelper.error(this, message);
    }


}
