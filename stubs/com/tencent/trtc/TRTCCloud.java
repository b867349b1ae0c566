// Stand-in for the Tencent TRTC SDK's TRTCCloud. It needs a camera, a microphone and the vendor's
// servers, so this plain room runs in the process: entering and leaving call the listener back on
// the main thread, and remoteVideo() plays the other party's video coming and going.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

public class TRTCCloud {
    public static final int ERR_ROOM_ENTER_FAIL = -3301;
    private static TRTCCloud instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    public TRTCCloudListener listener;
    public TRTCCloudDef.TRTCParams params;
    public TRTCCloudDef.TRTCVideoEncParam encParam;
    public boolean inRoom;
    public boolean localAudio;
    public boolean frontCamera = true;
    public int audioRoute = TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER;
    public int debugViewMode;
    public TXCloudVideoView localView;
    public final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    /** The live instance, or null once destroyed (for the side that plays the other party). */
    public static synchronized TRTCCloud current() { return instance; }

    public static synchronized void destroySharedInstance() { instance = null; }

    public void setListener(TRTCCloudListener listener) { this.listener = listener; }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        this.params = params;
        final long start = System.currentTimeMillis();
        // Checks only that the fields are filled in, whereas the real SDK signs in to its servers,
        // so a wrong userSig still enters here.
        final boolean ok = params.sdkAppId > 0 && !TextUtils.isEmpty(params.userId)
                && !TextUtils.isEmpty(params.userSig) && (params.roomId > 0 || !TextUtils.isEmpty(params.strRoomId));
        main.post(() -> {
            if (listener == null) return;
            if (ok) {
                inRoom = true;
                // At least 1, because a positive result means success: a callback in the same
                // millisecond as the call still reports 1.
                listener.onEnterRoom(Math.max(1, System.currentTimeMillis() - start));
            } else {
                listener.onError(ERR_ROOM_ENTER_FAIL, "enter room failed", null);
                listener.onEnterRoom(ERR_ROOM_ENTER_FAIL);
            }
        });
    }

    public void exitRoom() {
        final boolean was = inRoom;
        inRoom = false;
        remoteViews.clear();
        main.post(() -> { if (listener != null) listener.onExitRoom(was ? 0 : 1); });
    }

    /** The other party's camera: its video becomes available or stops. */
    public void remoteVideo(final String userId, final boolean available) {
        main.post(() -> { if (inRoom && listener != null) listener.onUserVideoAvailable(userId, available); });
    }

    public void startLocalAudio() { localAudio = true; }
    public void stopLocalAudio() { localAudio = false; }

    /**
     * Opens no camera; it only marks the view as showing "local".
     */
    public void startLocalPreview(boolean front, TXCloudVideoView view) {
        frontCamera = front;
        localView = view;
        if (view != null) view.stream = "local";
    }

    public void stopLocalPreview() {
        if (localView != null) localView.stream = null;
        localView = null;
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        remoteViews.put(userId, view);
        if (view != null) view.stream = userId;
    }

    public void stopRemoteView(String userId) {
        TXCloudVideoView view = remoteViews.remove(userId);
        if (view != null) view.stream = null;
    }

    public void stopAllRemoteView() {
        for (String id : remoteViews.keySet().toArray(new String[0])) stopRemoteView(id);
    }

    public TXBeautyManager getBeautyManager() { return beautyManager; }
    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) { encParam = param; }
    public void setAudioRoute(int route) { audioRoute = route; }
    /**
     * Only flips the flag; no camera is switched.
     */
    public void switchCamera() { frontCamera = !frontCamera; }
    public void showDebugView(int mode) { debugViewMode = mode; }
}
