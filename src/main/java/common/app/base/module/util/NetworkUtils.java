/*
 * Static helpers shared by the screens, most of them reading App.CONTEXT, which must be set before
 * they run. The server config and the two login records are stored as JSON text under fixed keys;
 * getToken reads them afresh on every call, and upload adds the token to its request. A picture
 * goes from pickPhoto or pickImage through a one-shot result launcher, is copied into the cache by
 * saveResult, and is sent by upload through HttpUtils. Its answer is rewritten into {type, url}
 * before it reaches the caller's Handler, and failures arrive there under HttpUtils.ERROR instead.
 */
package common.app.base.module.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.allenia.ih.doctorapp.bean.LoginUserBean;
import com.allenia.ih.doctorapp.bean.SelectDevlopBean;
import com.allenia.ih.doctorapp.bean.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvovik.android.utils.SPUtils;
import com.renvovik.products.base.App;

import common.app.lib.core.http.HttpUtils;
import common.lib.core.base.util.AppConfig;
import com.allenia.ih.doctorapp.utils.Cons;
import com.allenia.ih.doctorapp.utils.JsonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stored server config, the logged-in user's token, network state, the request sign, and
 * picking a picture and uploading it.
 */
public class NetworkUtils {
    /** What an upload's answer comes under: obj is the JSON {type, url}. */
    public static final int UPLOAD_RESULT = 201;
    static final String SERVER_CONFIG_KEY = "SelectDevlopBean";
    static final String LOGIN_USER_KEY = "login_user";
    static final String USER_KEY = "user";
    /**
     * Two clicks closer together than this many uptime milliseconds count as one.
     */
    static final long FAST_CLICK_MS = 500;
    static final String DEFAULT_SERVER = "https://dc.vendor.example";
    static final String DEFAULT_H5_PATH = "/hospital/doctor/hybrid/#/home?";

    /**
     * Shared by every caller of isFastClick and only touched under its class lock.
     */
    private static long lastClick;
    /**
     * Makes each result registration key unique, so two picks in flight never share a key.
     */
    private static final AtomicInteger NEXT = new AtomicInteger();

    /** True when this click comes within half a second of the last one. */
    public static synchronized boolean isFastClick() {
        // uptimeMillis does not jump with wall-clock changes. Clicks at 1000 and 1300 give 300 <
        // 500, so the second is fast; the time is stored even for a fast click, so taps every 400
        // ms all stay fast.
        long now = SystemClock.uptimeMillis();
        boolean fast = now - lastClick < FAST_CLICK_MS;
        lastClick = now;
        return fast;
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static String toJsonString(Object object) {
        return JsonUtils.getInstance().toJson(object);
    }

    /** MD5 (hex) of phone and time stamp, the sign that the code request carries. */
    public static String getSign(String phone, String timeStamp) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((phone + timeStamp).getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, …) reads the digest as positive, and %032x pads leading zeros, so the
            // result is always 32 lowercase hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The stored server config, or the default one when none is stored. The system property
     * app.server, when set, takes the place of its server (a test server).
     */
    public static SelectDevlopBean getSelectDevlopBean() {
        // A fresh object is read on each call, so changes made to it take effect only after
        // saveSelectDevlopBean.
        SelectDevlopBean bean = JsonUtils.getInstance().fromJson(SPUtils.getString(App.CONTEXT, SERVER_CONFIG_KEY, ""), SelectDevlopBean.class);
        // Null means nothing usable is stored; the defaults are used but not saved.
        if (bean == null) {
            bean = new SelectDevlopBean();
            bean.setHttpIp(DEFAULT_SERVER);
            bean.setH5Url(DEFAULT_H5_PATH);
            bean.setPlatformSource(Cons.platformSource);
        }
        String server = System.getProperty("app.server");
        // Applied after loading, so the property wins over a stored server as well, and it is
        // never saved.
        if (server != null) bean.setHttpIp(server);
        return bean;
    }

    public static void saveSelectDevlopBean(SelectDevlopBean bean) {
        SPUtils.putString(App.CONTEXT, SERVER_CONFIG_KEY, toJsonString(bean));
    }

    /**
     * The token of the logged-in doctor for the doctor API: that of the password login ("user"),
     * else that of the code login ("login_user"); "" when nobody is logged in.
     */
    public static String getToken() {
        User user = JsonUtils.getInstance().fromJson(SPUtils.getString(App.CONTEXT, USER_KEY, ""), User.class);
        // An empty access token in the password record falls through to the code-login record.
        if (user != null && user.getData() != null && !TextUtils.isEmpty(user.getData().getAccessToken())) {
            return user.getData().getAccessToken();
        }
        LoginUserBean login = JsonUtils.getInstance().fromJson(SPUtils.getString(App.CONTEXT, LOGIN_USER_KEY, ""), LoginUserBean.class);
        // A code-login record whose token is empty returns that empty text.
        return login == null || login.getData() == null || login.getData().getLogin_access_token() == null
                ? "" : login.getData().getLogin_access_token();
    }

    public static void clearLoginUser() {
        // Only the code-login record is removed; a stored password record still yields a token
        // from getToken.
        SPUtils.remove(App.CONTEXT, LOGIN_USER_KEY);
    }

    public static boolean isNetworkAvailable() {
        // Needs App.CONTEXT; a missing service or no active network counts as offline.
        ConnectivityManager manager = (ConnectivityManager) App.CONTEXT.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getNetworkError() {
        return "网络连接失败，请检查网络";
    }

    public static void showNetworkError(String message) {
        // ToastUtils drops the call when the message or App.CONTEXT is null.
        ToastUtils.show(App.CONTEXT, message, Toast.LENGTH_SHORT);
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // Looked up by name in the system's resources; 0 when the platform has no such dimension.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Deletes the app's cached files. */
    public static void clearCache(Context context) {
        // false keeps the cache folder itself and removes only what is inside it.
        delete(context.getCacheDir(), false);
    }

    private static void delete(File file, boolean self) {
        // listFiles gives null for a plain file or an unreadable folder, which then is only
        // deleted itself; failed deletes are ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child, true);
        }
        if (self) file.delete();
    }

    /** The folder of a file path. */
    public static String getFolderName(String path) {
        // null when the path has no folder part, as for a bare file name.
        return new File(path).getParent();
    }

    /** The file of that name in the folder, the folder made when missing. */
    public static File createImageFile(String folder, String path) {
        // Only the last name of path is kept: folder /d with path /x/p.jpg gives /d/p.jpg. The
        // file itself is not created, and a failed mkdirs is not reported.
        File dir = new File(folder);
        dir.mkdirs();
        return new File(dir, new File(path).getName());
    }

    /** Shows a picture example (a layout) in a dialog that a tap closes. */
    public static void showExample(Activity activity, int layoutId) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the root view's layout_ attributes are dropped and the
        // dialog window sets its size.
        View content = activity.getLayoutInflater().inflate(layoutId, null);
        content.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /** Takes a photo with the camera and uploads it; the answer comes as {@link #UPLOAD_RESULT}. */
    public static void pickPhoto(Activity activity, String type, Handler handler) {
        // Without EXTRA_OUTPUT the camera returns only a small bitmap in the extras, which
        // saveResult reads.
        pick(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), type, handler);
    }

    /** Picks a picture on the device and uploads it; the answer comes as {@link #UPLOAD_RESULT}. */
    public static void pickImage(Activity activity, String type, Handler handler) {
        pick(activity, new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), type, handler);
    }

    private static void pick(final Activity activity, Intent intent, final String type, final Handler handler) {
        @SuppressWarnings("unchecked")
        final ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        // The activity must be a ComponentActivity, as the cast requires; registering on the
        // registry by key needs no lifecycle owner, so this also works after onCreate.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("pick#" + NEXT.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // Each registration serves one pick and is removed at its first result.
                    launcher[0].unregister();
                    // A cancelled pick, or one without data, sends nothing to the handler.
                    if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
                    try {
                        File file = saveResult(activity, result.getData());
                        if (file != null) upload(file, type, handler);
                    } catch (IOException e) {
                        // Sent in the same {code, msg} form that HttpUtils uses for its errors, so
                        // the caller's error path reads it the same way.
                        handler.sendMessage(Message.obtain(handler, HttpUtils.ERROR, "{\"code\":-1,\"msg\":\"图片读取失败\"}"));
                    }
                });
        launcher[0].launch(intent);
    }

    /** The picked picture as a file in the cache: the chosen content, or the camera's picture. */
    private static File saveResult(Context context, Intent data) throws IOException {
        // A new cache file for each pick, named by the current milliseconds.
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        Uri uri = data.getData();
        // Content from the picker comes as a URI and is copied byte for byte in 8 KB chunks.
        if (uri != null) {
            try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                // openInputStream may return null; turning that into an IOException sends it to
                // the error message in pick.
                if (in == null) throw new IOException("cannot read " + uri);
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            return file;
        }
        // The camera's thumbnail comes as a Bitmap extra named data; anything else gives null, and
        // the pick then ends without a message.
        Object photo = data.getExtras() == null ? null : data.getExtras().get("data");
        if (!(photo instanceof Bitmap)) return null;
        // Written as JPEG at quality 90.
        try (OutputStream out = new FileOutputStream(file)) {
            ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Uploads the file; the answer {code, data: {url}} is handed on as {type, url}. */
    static void upload(File file, final String type, final Handler handler) {
        Map<String, Object> params = new HashMap<>();
        // The token is sent only when someone is logged in.
        if (!TextUtils.isEmpty(getToken())) params.put("login_access_token", getToken());
        params.put("hisId", Cons.hisId);
        params.put("platformId", Cons.platformId);
        params.put("platformSource", Cons.platformSource);
        // Bound to the main looper, so the rewrite of the answer runs on the main thread.
        Handler answer = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Anything but the upload answer, in practice HttpUtils.ERROR, passes through with
                // its text unchanged.
                if (msg.what != UPLOAD_RESULT) {
                    // A new Message is obtained because the one being handled is recycled after
                    // this method returns and cannot be sent again.
                    handler.sendMessage(Message.obtain(handler, msg.what, msg.obj));
                    return;
                }
                JsonElement data = JsonParser.parseString((String) msg.obj).getAsJsonObject().get("data");
                JsonObject result = new JsonObject();
                result.addProperty("type", type);
                // url comes from data.url when data is an object, else data itself is taken as the
                // url: {code:0, data:{url:U}} with type T gives {type:T, url:U}.
                result.addProperty("url", data.isJsonObject() ? data.getAsJsonObject().get("url").getAsString() : data.getAsString());
                handler.sendMessage(Message.obtain(handler, UPLOAD_RESULT, result.toString()));
            }
        };
        // The URL goes through HttpUtils.resolve, so app.server applies to uploads too.
        HttpUtils.upload(params, file, AppConfig.BASE_URL + "/api/doctor/health/api/file/upload", answer, UPLOAD_RESULT);
    }
}
