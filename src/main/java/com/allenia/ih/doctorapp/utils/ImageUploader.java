/*
 * Sends a file or a byte array as multipart form data from a new thread, and turns the JSON reply
 * into a JsResultH5 message for the handler. All three public methods end in the private upload,
 * and they differ only in content type, file name and message code. The OkHttpClient is static and
 * shared by every upload.
 */
package com.allenia.ih.doctorapp.utils;

import android.os.Handler;
import android.os.Message;

import com.allenia.ih.doctorapp.bean.BaseReplyH5Bean;
import com.allenia.ih.doctorapp.bean.JsResultH5;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a picture or a recording as the multipart field "file" to the URL that the page gives.
 * The handler gets 201 (picture) or 202 (audio) with a JsResultH5 whose result holds the stored
 * file's URL in urls (code 0), or code -1 with the server's message; 1001 on a network error.
 */
public class ImageUploader {
    public static final int IMAGE = 201;
    public static final int AUDIO = 202;
    /**
     * One client serves all uploads, so they share its connection pool and its default timeouts
     * apply.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void uploadImage(File file, Handler handler, String url) {
        upload(RequestBody.create(MediaType.parse("image/jpeg"), file), file.getName(), handler, url, IMAGE);
    }

    public static void uploadAudio(File file, Handler handler, String url) {
        upload(RequestBody.create(MediaType.parse("audio/mpeg"), file), file.getName(), handler, url, AUDIO);
    }

    /** Uploads image bytes (a JPEG); the reply comes as 201. */
    public static void upload(byte[] data, Handler handler, String url) {
        // The name comes from the current time in milliseconds, so two uploads made in the same
        // millisecond get the same name.
        upload(RequestBody.create(MediaType.parse("image/jpeg"), data), System.currentTimeMillis() + ".jpg", handler, url, IMAGE);
    }

    private static void upload(final RequestBody body, final String name, final Handler handler, final String url, final int what) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsResultH5<BaseReplyH5Bean> result = new JsResultH5<>();
                try {
                    RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("file", name, body).build();
                    String text;
                    // try-with-resources closes the response once the text is read. A null body
                    // throws here and is reported as 1001.
                    try (Response response = client.newCall(new Request.Builder().url(url).post(form).build()).execute()) {
                        text = response.body().string();
                    }
                    JSONObject json = new JSONObject(text);
                    JSONObject data = json.optJSONObject("data");
                    String fileUrl = data == null ? "" : data.optString("url");
                    // Success needs code 0 and a non-empty data.url, and a missing code counts as
                    // -1. For example, {"code":0,"data":{}} gives code -1 with the server's msg,
                    // or with the built-in message if msg is absent.
                    if (json.optInt("code", -1) == 0 && !fileUrl.isEmpty()) {
                        BaseReplyH5Bean reply = new BaseReplyH5Bean();
                        List<String> urls = new ArrayList<>();
                        urls.add(fileUrl);
                        reply.setUrls(urls);
                        result.setCode(0);
                        result.setResult(reply);
                    } else {
                        result.setCode(-1);
                        result.setErrMsg(json.optString("msg", "上传失败"));
                    }
                } catch (Exception e) {
                    // Parse errors and network errors both return here, so the handler gets 1001
                    // and never receives the typed message.
                    handler.sendEmptyMessage(1001);
                    return;
                }
                handler.sendMessage(Message.obtain(handler, what, result));
            }
        }).start();
    }
}
