/*
 * Screen for a two-party video call built on the TRTC SDK. It reads the serialized call bean and
 * checks camera, microphone and storage permissions. Once all are granted, it binds views, starts
 * a once-per-second call timer on a background HandlerThread and enters the room as anchor.
 * RoomListener turns SDK callbacks into UI changes: a remote video arriving calls swapVideoViews,
 * and one leaving exits the room. The SDK's exit callback stops the timer, quits its thread, posts
 * "Finish_Rtc" on EventBus, finishes the activity and destroys the shared TRTC instance.
 */
package com.allenia.ih.doctorapp.liteav;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import com.allenia.ih.doctorapp.BaseActivity;
import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.bean.BaseH5JsonBean;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import common.lang.base.collection.ListUtils;
import com.renvovik.android.utils.StatusBarUtil;

public class RTCActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "RTCActivity";

    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_ROOM_ID = "room_id";

    /**
     * Taken from intent extras when present, otherwise from bean. roomId is only shown in the room
     * number label.
     */
    public String userId;
    public String roomId;
    public TextView roomNumberText;
    public ImageView backIcon;
    public ImageView muteIcon;
    public LinearLayout muteVideoDefault;
    public ImageView handsfreeIcon;
    public ImageView hangupIcon;
    public TextView timeText;
    public TextView answerText;
    public TXCloudVideoView localVideoView;
    public TXCloudVideoView mainSmallVideoView;
    public TXCloudVideoView cloudVideoView;
    public TXCloudVideoView mainVideoView;
    public ImageView changeVideoIcon;
    public List<String> userIds;
    public List<TXCloudVideoView> videoViews;

    public int userCount                = 0;
    public int debugViewMode            = 0;
    /**
     * Seconds elapsed in the call. It is written on the timer thread and read inside a runnable
     * posted to the UI thread.
     */
    public int timeCount;
    public boolean swapped              = false;
    public boolean speakerOn            = false;
    public boolean muted                = false;
    /**
     * Passed to every startLocalPreview call.
     */
    public boolean frontCamera          = true;
    /**
     * Timer trio: the thread owns the looper, the handler posts to it, and the runnable re-posts
     * itself each second.
     */
    public Handler timeHandler;
    public Runnable timeRunnable;
    public HandlerThread timeThread;
    /**
     * Source of every room parameter in startRoom, so startRoom requires it to be non-null.
     */
    public BaseH5JsonBean bean;
    public static final int PERMISSION_REQUEST_CODE = 0x1000;
    /**
     * Counts grants within one permission callback and is reset to 0 after each callback.
     */
    public int grantedCount = 0;


    /**
     * Filled by ButterKnife.bind in onCreate. That happens before initViews attaches listeners to
     * these views.
     */
    @BindView(R.id.trtc1)
    public TXCloudVideoView trtc1;
    @BindView(R.id.rl_remote)
    public RelativeLayout rlRemote;
    @BindView(R.id.trtc2)
    public TXCloudVideoView trtc2;
    @BindView(R.id.rl_local)
    public RelativeLayout rlLocal;
    @BindView(R.id.small_view)
    public TXCloudVideoView small_view;

    /**
     * Stays null until startRoom runs. onBackPressed uses this to decide whether a call needs
     * hanging up.
     */
    public TRTCCloud trtcCloud;
    public TRTCCloudDef.TRTCParams trtcParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtc);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusColor(this, false, false, R.color.black);
        // The bean must be read before readIntentExtras, which falls back to it.
        bean = (BaseH5JsonBean) getIntent().getSerializableExtra("bean");
        readIntentExtras();
        // If permissions are missing, they are requested here, and initViews and startRoom run
        // later from onRequestPermissionsResult. initViews has to come first because startRoom
        // uses answerText and userIds, which it sets up.
        if (checkPermissions()) {
            initViews();
            startRoom(trtc1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Once in a room, Back only requests an exit. The activity finishes when the SDK reports
        // onExitRoom.
        if (trtcCloud != null) {
            hangUp();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.trtc_ic_back) {
            hangUp();
        } else if (v.getId() == R.id.iv_mute) {
            toggleMute();
        } else if (v.getId() == R.id.iv_hangup) {
            hangUp();
        } else if (v.getId() == R.id.iv_handsfree) {
            toggleSpeaker();
        } else if (v.getId() == R.id.change_video) {
            switchCamera();
        } else if (v.getId() == R.id.trtc_tc_cloud_view) {
            // Both of the cloud views flip swapped and then swap the streams.
            swapped = !swapped;
            swapVideoViews();
        } else if (v.getId() == R.id.trtc_tc_cloud_view_main_small) {
            swapped = !swapped;
            swapVideoViews();
        } else if (v.getId() == R.id.rl_remote) {
            // A tapped container becomes full screen, and the other shrinks to the 400-pixel
            // corner window.
            layoutViews(rlRemote, rlLocal);
        } else if (v.getId() == R.id.rl_local) {
            layoutViews(rlLocal, rlRemote);
        } else if (v.getId() == R.id.small_view) {
            swapVideoViews();
        } else if (v.getId() == R.id.trtc2) {
            swapVideoViews();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    grantedCount++;
                }
            }
            // Compares grants against the permissions asked for in this request. For example,
            // asking for CAMERA and RECORD_AUDIO with one denied gives 1 != 2, so a toast is shown
            // and no room is entered.
            if (grantedCount == permissions.length) {
                initViews();
                startRoom(trtc1);
            } else {
                Toast.makeText(this, "用户没有允许需要的权限，加入通话失败", Toast.LENGTH_SHORT).show();
            }
            // The reset keeps a later request from counting on top of this one.
            grantedCount = 0;
        }
    }

    // 进房间
    private void startRoom(TXCloudVideoView view) {
        // The answer prompt stays visible until the first swapVideoViews call hides it.
        answerText.setVisibility(View.VISIBLE);
        //1.创建 TRTCCloud 实例
        trtcCloud = TRTCCloud.sharedInstance(getApplicationContext());
        //2.监听回调
        trtcCloud.setListener(new RoomListener(this));
        //3.设置进房参数
        trtcParams = new TRTCCloudDef.TRTCParams();
        // Every room parameter comes from the bean. The inquiry id is used as the record id.
        trtcParams.sdkAppId = bean.getSdkappid();
        trtcParams.userId = bean.getUserId();
        trtcParams.roomId = bean.getRoomId();
        trtcParams.strRoomId = bean.getStrRoomId();
        trtcParams.userDefineRecordId = bean.getInquiryId();
        trtcParams.userSig = bean.getUserSig();
        // The anchor role makes the SDK publish the local audio and video rather than only
        // receive.
        trtcParams.role = TRTCCloudDef.TRTCRoleAnchor;
        //4.进房
        trtcCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        trtcCloud.startLocalAudio();
        // Before any remote user appears, the local preview is drawn in the view passed in (trtc1
        // at every call site). swapVideoViews later moves it.
        trtcCloud.startLocalPreview(frontCamera, view);

        //5.设置美颜样式、美颜级别和美白级别
        TXBeautyManager beautyManager = trtcCloud.getBeautyManager();
        beautyManager.setBeautyStyle(1);
        beautyManager.setBeautyLevel(1.0f);
        beautyManager.setWhitenessLevel(1.0f);
        //6.设置视频编码参数和音频路由
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = 112;
        encParam.videoFps = 15;
        encParam.videoBitrate = 550;
        encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        trtcCloud.setVideoEncoderParam(encParam);
        // The call starts on the earpiece, matching speakerOn starting false.
        trtcCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
    }

    /**
     * Holds the activity weakly for onError and onExitRoom. Because it is an inner class, it also
     * reads the enclosing activity's userIds, trtcCloud and timeThread directly.
     */
    public class RoomListener extends TRTCCloudListener {
        public WeakReference<RTCActivity> activityRef;

        public RoomListener(RTCActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            RTCActivity activity = activityRef.get();
            if (activity == null) return;
            Toast.makeText(activity, "onError: " + errMsg + "[" + errCode + "]", Toast.LENGTH_SHORT).show();
            // 进房失败时退出房间
            if (errCode == -3301) {
                activity.exitRoom();
            }
        }

        @Override
        public void onEnterRoom(long result) {
            // A positive result means the room was entered. The plain string event lets other
            // EventBus subscribers react.
            if (result > 0) EventBus.getDefault().post("onEnterRoom");
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            // The index check makes repeated callbacks for the same user harmless. A second
            // "available" is ignored, and "unavailable" for an unknown user is ignored.
            int index = userIds.indexOf(userId);
            if (available) {
                if (index != -1) {
                    return;
                }
                // Only userIds.get(0) is ever rendered, so a later user is tracked but not shown.
                userIds.add(userId);
                swapVideoViews();
            } else {
                if (index == -1) {
                    return;
                }
                // When the tracked user's video stops, their view is released and they are removed
                // from the list. The swap then does nothing once the list is empty, and the call
                // ends.
                trtcCloud.stopRemoteView(userId);
                userIds.remove(index);
                swapVideoViews();
                exitRoom();
            }
        }

        @Override
        public void onExitRoom(int reason) {
            // The timer is stopped before its thread quits. The shared SDK instance is destroyed
            // last, after finish.
            activityRef.get().stopTimer();
            timeThread.quit();
            EventBus.getDefault().post("Finish_Rtc");
            activityRef.get().finish();
            TRTCCloud.destroySharedInstance();
        }
    }

    /**
     * Stops local capture and asks the SDK to leave. The actual teardown happens in
     * RoomListener.onExitRoom.
     */
    private void exitRoom() {
        trtcCloud.stopLocalAudio();
        trtcCloud.stopLocalPreview();
        trtcCloud.exitRoom();
    }

    /**
     * Intent extras win over the bean. roomId falls back to strRoomId, or to the numeric room id
     * as text when strRoomId is empty; for example, "" and 1234 give "1234".
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getStringExtra(KEY_USER_ID) != null) {
                userId = intent.getStringExtra(KEY_USER_ID);
            }
            if (intent.getStringExtra(KEY_ROOM_ID) != null) {
                roomId = intent.getStringExtra(KEY_ROOM_ID);
            }
        }
        if (bean != null) {
            if (userId == null) userId = bean.getUserId();
            if (roomId == null) roomId = TextUtils.isEmpty(bean.getStrRoomId()) ? String.valueOf(bean.getRoomId()) : bean.getStrRoomId();
        }
    }

    private void toggleSpeaker() {
        // The flag is flipped first, so the route and the icon's activated state both follow the
        // new value.
        speakerOn = !speakerOn;
        if (speakerOn) {
            trtcCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);
        } else {
            trtcCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
        }
        Toast.makeText(this, speakerOn ? "开启扬声器" : "关闭扬声器", Toast.LENGTH_SHORT).show();
        handsfreeIcon.setActivated(speakerOn);
    }

    private void hangUp() {
        // Only requests the exit. The screen closes when the SDK reports onExitRoom.
        Toast.makeText(this, "关闭直播", Toast.LENGTH_SHORT).show();
        exitRoom();
    }

    private void initViews() {
        // These views are looked up by id. The five annotated ones come from ButterKnife instead.
        answerText = findViewById(R.id.jieting);
        changeVideoIcon = findViewById(R.id.change_video);
        localVideoView = this.findViewById(R.id.trtc_tc_cloud_view);
        mainSmallVideoView = this.findViewById(R.id.trtc_tc_cloud_view_main_small);
        cloudVideoView = this.findViewById(R.id.trtc_tc_cloud_view_cloud);
        timeText = this.findViewById(R.id.tv_time);
        handsfreeIcon = this.findViewById(R.id.iv_handsfree);
        hangupIcon = this.findViewById(R.id.iv_hangup);
        roomNumberText = this.findViewById(R.id.trtc_tv_room_number);
        backIcon = this.findViewById(R.id.trtc_ic_back);
        mainVideoView = this.findViewById(R.id.trtc_tc_cloud_view_main);
        muteIcon = this.findViewById(R.id.iv_mute);
        muteVideoDefault = this.findViewById(R.id.ll_trtc_mute_video_default);
        // The label keeps its layout text when no room id could be resolved.
        if (!TextUtils.isEmpty(roomId)) {
            roomNumberText.setText(roomId);
        }
        rlLocal.setOnClickListener(this);
        rlRemote.setOnClickListener(this);
        changeVideoIcon.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        muteIcon.setOnClickListener(this);
        handsfreeIcon.setOnClickListener(this);
        hangupIcon.setOnClickListener(this);
        small_view.setOnClickListener(this);
        trtc2.setOnClickListener(this);
        localVideoView.setOnClickListener(this);
        mainSmallVideoView.setOnClickListener(this);
        // userIds is created here, so RoomListener callbacks depend on initViews having run first.
        userIds = new ArrayList<>();
        timeThread = new HandlerThread("time-count-thread");
        timeThread.start();
        timeHandler = new Handler(timeThread.getLooper());
        // Counting starts as soon as the views are ready, before the room is entered or a remote
        // user joins.
        startTimer();

    }

    private void toggleMute() {
        // Muting stops local audio capture entirely, and unmuting restarts it. The flag flips only
        // after the SDK call.
        if (!muted) {
            trtcCloud.stopLocalAudio();
        } else {
            trtcCloud.startLocalAudio();
        }
        muted = !muted;
        muteIcon.setActivated(muted);
        Toast.makeText(this, muted ? "开启静音" : "关闭静音", Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing unless userIds is non-empty. Alternates which of small_view and trtc2 shows the
     * local preview and which shows the first remote user. small_view's enabled state records the
     * current arrangement. All rendering stops first so no view keeps an old stream.
     */
    private void swapVideoViews() {
        // The answer prompt is hidden on every call, even when no remote user is listed.
        answerText.setVisibility(View.GONE);
        if (ListUtils.isNotEmpty(userIds)) {
            trtcCloud.stopAllRemoteView();
            trtcCloud.stopLocalPreview();
            // small_view starts enabled. So when the first remote user arrives, the local preview
            // goes to small_view and the remote to trtc2, and only trtc2 stays clickable. Tapping
            // trtc2 reverses this.
            if (small_view.isEnabled()) {
                small_view.setEnabled(false);
                small_view.setClickable(false);
                trtc2.setEnabled(true);
                trtc2.setClickable(true);
                trtcCloud.startLocalPreview(frontCamera, small_view);
                trtcCloud.startRemoteView(userIds.get(0), trtc2);
            } else {
                small_view.setEnabled(true);
                small_view.setClickable(true);
                trtc2.setEnabled(false);
                trtc2.setClickable(false);
                trtcCloud.startLocalPreview(frontCamera, trtc2);
                trtcCloud.startRemoteView(userIds.get(0), small_view);
            }
        }
    }

    private void cycleDebugView() {
        // Cycles the debug overlay mode through 0, 1 and 2, so a call from mode 2 goes back to 0.
        debugViewMode = (debugViewMode + 1) % 3;
        trtcCloud.showDebugView(debugViewMode);
    }

    private void startTimer() {
        // The guard keeps a second runnable from stacking on the first and counting twice as fast.
        if (timeRunnable != null) {
            return;
        }
        timeCount = 0;
        timeText.setText(formatTime(timeCount));
        if (timeRunnable == null) {
            timeRunnable = new Runnable() {
                @Override
                public void run() {
                    timeCount++;
                    if (timeText != null) {
                        // The count changes on the timer thread, but the label is set on the UI
                        // thread, because views may only be touched there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                timeText.setText(formatTime(timeCount));
                            }
                        });
                    }
                    // Each tick schedules the next one, so the timer runs until stopTimer removes
                    // the pending tick.
                    timeHandler.postDelayed(timeRunnable, 1000);
                }
            };
        }
        // The first tick comes one second after start, so the label shows whole elapsed seconds.
        timeHandler.postDelayed(timeRunnable, 1000);
    }

    private void stopTimer() {
        // Clearing the runnable lets a later startTimer pass its guard and start a new count.
        timeHandler.removeCallbacks(timeRunnable);
        timeRunnable = null;
    }

    private void switchCamera() {
        trtcCloud.switchCamera();
    }

    private boolean checkPermissions() {

        // Below API 23, permissions are granted at install, so the room can start at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> listPermissionNeeded = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                listPermissionNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                listPermissionNeeded.add(Manifest.permission.CAMERA);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                listPermissionNeeded.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                listPermissionNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            // Only the missing permissions are requested. The answer arrives in
            // onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
            if (!listPermissionNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this, listPermissionNeeded.toArray(new String[0]), PERMISSION_REQUEST_CODE);
                return false;
            }
        }
        return true;
    }

    private String formatTime(int seconds) {
        // Splits seconds into minutes and remainder; for example, 125 becomes 2 and 5 for the
        // format string.
        return getString(R.string.trtccalling_called_time_format, seconds / 60, seconds % 60);
    }

    private void layoutViews(View mainV, View smallV) {
        //设置主视图的布局
        RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mainParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mainV.setLayoutParams(mainParams);
        //设置小窗口布局
        RelativeLayout.LayoutParams smallParams = new RelativeLayout.LayoutParams(400, 400);
        smallParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        smallParams.setMargins(0, 10, 10, 0);
        smallV.setLayoutParams(smallParams);
        smallV.bringToFront();
    }


}
