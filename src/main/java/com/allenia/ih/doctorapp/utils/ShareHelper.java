/*
 * Builds a web-link message from the page's JSON and sends it through the share SDK's ShareAction,
 * with the platform fixed to WeChat. Parsing happens before anything is sent. After that, the
 * SDK's four events are passed through to whatever the listener field holds at the time.
 */
package com.allenia.ih.doctorapp.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONObject;

/**
 * Shares a web link to WeChat from the page's JSON {title, desc, link, thumbURL}, telling the
 * listener how the share goes. Bad JSON or a missing link ends in onError.
 */
public class ShareHelper {

    public interface Listener {
        void onStart(SHARE_MEDIA media);

        void onError(SHARE_MEDIA media, Throwable throwable);

        void onCancel(SHARE_MEDIA media);

        void onResult(SHARE_MEDIA media);
    }

    public final Activity activity;
    public final String json;
    /**
     * Not final: every SDK event reads this field when it arrives, so a listener set or replaced
     * after share() still gets the later events, and while it is null the events are dropped.
     */
    public Listener listener;

    public ShareHelper(Activity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    /**
     * Returns this so setup chains: new ShareHelper(activity, json).setListener(l).share().
     */
    public ShareHelper setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        UMWeb web;
        try {
            JSONObject object = new JSONObject(json);
            // getString throws when "link" is absent, so a request without a link never reaches
            // the SDK. title and desc use optString and become "" when missing: {"link":"u"}
            // shares u with an empty title and description.
            String link = object.getString("link");
            web = new UMWeb(link);
            web.setTitle(object.optString("title"));
            web.setDescription(object.optString("desc"));
            // The thumbnail is added only when the key exists, and it is built from the URL
            // string.
            if (object.has("thumbURL")) web.setThumb(new UMImage(activity, object.getString("thumbURL")));
        } catch (Exception e) {
            // Any parsing or building failure is reported with WEIXIN as the media and returns
            // before a ShareAction exists.
            if (listener != null) listener.onError(SHARE_MEDIA.WEIXIN, e);
            return;
        }
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                if (listener != null) listener.onStart(media);
            }

            @Override
            public void onResult(SHARE_MEDIA media) {
                if (listener != null) listener.onResult(media);
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable throwable) {
                if (listener != null) listener.onError(media, throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
                if (listener != null) listener.onCancel(media);
            }
        }).share();
    }
}
