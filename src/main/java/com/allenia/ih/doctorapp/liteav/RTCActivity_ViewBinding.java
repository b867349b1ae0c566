/*
 * Binds RTCActivity's five annotated view fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. findRequiredViewAsType fails if a view is missing or has another type, and names the field
 * in its message.
 */
package com.allenia.ih.doctorapp.liteav;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.allenia.ih.doctorapp.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import butterknife.internal.Utils;

public class RTCActivity_ViewBinding implements Unbinder {
  public RTCActivity target;

  @UiThread
  public RTCActivity_ViewBinding(RTCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RTCActivity_ViewBinding(RTCActivity target, View source) {
    this.target = target;

    target.trtc1 = Utils.findRequiredViewAsType(source, R.id.trtc1, "field 'trtc1'", TXCloudVideoView.class);
    target.rlRemote = Utils.findRequiredViewAsType(source, R.id.rl_remote, "field 'rlRemote'", RelativeLayout.class);
    target.trtc2 = Utils.findRequiredViewAsType(source, R.id.trtc2, "field 'trtc2'", TXCloudVideoView.class);
    target.rlLocal = Utils.findRequiredViewAsType(source, R.id.rl_local, "field 'rlLocal'", RelativeLayout.class);
    target.small_view = Utils.findRequiredViewAsType(source, R.id.small_view, "field 'small_view'", TXCloudVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RTCActivity target = this.target;
    // Unbinding works once. A second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trtc1 = null;
    target.rlRemote = null;
    target.trtc2 = null;
    target.rlLocal = null;
    target.small_view = null;
  }
}
