/*
 * Tests the video call screen, opened with a BaseH5JsonBean intent, and reads the call state from
 * fields of TRTCCloud.current(): inRoom, params, localAudio, audioRoute, frontCamera. remoteVideo
 * makes a remote stream come or go. The test object subscribes to EventBus and records every
 * String event the screen posts, so tests check that "onEnterRoom" and then "Finish_Rtc" arrive in
 * order. open() builds the intent from JSON, sets the screen up, takes the current room and idles
 * the looper. tearDown unregisters and destroys the shared instance so the next test starts with a
 * new room.
 */
package com.allenia.ih.doctorapp.liteav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.bean.BaseH5JsonBean;
import com.google.gson.Gson;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The call screen, opened with the intent that the web screen builds for openRtc, in the stand-in room. */
@RunWith(RobolectricTestRunner.class)
public class RTCActivityTest {
    /**
     * Events in the order they were posted, filled by onEvent.
     */
    public final List<String> events = new ArrayList<>();
    private RTCActivity activity;
    private TRTCCloud room;

    /**
     * A String event that the screen posts on the default bus is added here.
     */
    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Camera, microphone and storage permissions are granted up front, so the screen's checks
        // for them succeed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registration must be undone in tearDown, or the bus keeps posting to test objects from
        // earlier tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Destroying the shared instance lets the next open() get a new room.
        TRTCCloud.destroySharedInstance();
    }

    private void open(String userSig) {
        // userSig is put into the JSON as it stands, so it must hold no quotes; the empty value is
        // the one failedEntryIsNotReportedAsEntered uses.
        BaseH5JsonBean bean = new Gson().fromJson("{\"sdkappid\":1400000001,\"userId\":\"doc1\",\"roomId\":8848,"
                + "\"strRoomId\":\"\",\"inquiryId\":\"inq1\",\"userSig\":\"" + userSig + "\"}", BaseH5JsonBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RTCActivity.class).putExtra("bean", bean);
        activity = Robolectric.buildActivity(RTCActivity.class, intent).setup().get();
        // Taken after setup, since the screen creates the room while being set up.
        room = TRTCCloud.current();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void entersTheBeansRoomAndReportsIt() {
        open("sig");
        assertTrue(room.inRoom);
        assertEquals(1400000001, room.params.sdkAppId);
        assertEquals("doc1", room.params.userId);
        assertEquals(8848, room.params.roomId);
        assertEquals("inq1", room.params.userDefineRecordId);
        assertEquals("sig", room.params.userSig);
        // The local preview goes into trtc1 while no remote video is present.
        assertEquals("local", activity.trtc1.stream);
        assertTrue(room.localAudio);
        assertEquals("8848", ((TextView) activity.findViewById(R.id.trtc_tv_room_number)).getText().toString());
        assertEquals(List.of("onEnterRoom"), events);
    }

    @Test
    public void failedEntryIsNotReportedAsEntered() {
        // An empty userSig makes entry fail: the screen posts only "Finish_Rtc" and finishes.
        open("");
        assertFalse(events.contains("onEnterRoom"));
        assertEquals(List.of("Finish_Rtc"), events);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void timerShowsElapsedTime() throws Exception {
        open("sig");
        TextView time = activity.findViewById(R.id.tv_time);
        assertEquals("00:00", time.getText().toString());
        // One second of looper time, then 200 ms of real time and another idle, so both clocks
        // have moved on before the label is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:01", time.getText().toString());
    }

    @Test
    public void muteHandsFreeAndSwitchCamera() {
        open("sig");
        click(R.id.iv_mute);
        assertFalse(room.localAudio);
        click(R.id.iv_mute);
        assertTrue(room.localAudio);
        click(R.id.iv_handsfree);
        // Each click switches the audio route between speaker and earpiece.
        assertEquals(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER, room.audioRoute);
        click(R.id.iv_handsfree);
        assertEquals(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE, room.audioRoute);
        click(R.id.change_video);
        // One click switches from the front camera.
        assertFalse(room.frontCamera);
    }

    @Test
    public void remoteVideoIsShownSwappedLaidOutAndItsLossEndsTheCall() {
        open("sig");
        // The remote user's video becomes available; the idle delivers the callback's work on the
        // main thread.
        room.remoteVideo("patient", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("patient", activity.trtc2.stream);
        assertEquals("local", activity.small_view.stream);
        // Tapping the large remote view swaps its stream with the small window.
        click(R.id.trtc2);
        assertEquals("local", activity.trtc2.stream);
        assertEquals("patient", activity.small_view.stream);
        // Tapping the local view makes it full width and shrinks the remote view to 400 pixels.
        click(R.id.rl_local);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.rlLocal.getLayoutParams().width);
        assertEquals(400, activity.rlRemote.getLayoutParams().width);
        ViewGroup parent = (ViewGroup) activity.rlRemote.getParent();
        assertEquals(parent.getChildCount() - 1, parent.indexOfChild(activity.rlRemote));// the small window is drawn on top

        // When the remote video goes away the screen ends the call, finishes, and leaves no
        // current room.
        room.remoteVideo("patient", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onEnterRoom", "Finish_Rtc"), events);
        assertTrue(activity.isFinishing());
        assertNull(TRTCCloud.current());
    }

    @Test
    public void hangUpAndBackLeaveTheRoom() {
        open("sig");
        click(R.id.iv_hangup);
        assertTrue(activity.isFinishing());
        assertEquals(List.of("onEnterRoom", "Finish_Rtc"), events);

        // Cleared so the second call's events are checked on their own.
        events.clear();
        open("sig");
        // A key down and then a key up, as a real press of back delivers them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));// the system back key
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(List.of("onEnterRoom", "Finish_Rtc"), events);
    }
}
