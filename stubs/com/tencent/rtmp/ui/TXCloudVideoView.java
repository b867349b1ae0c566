// Stand-in for the LiteAV SDK's TXCloudVideoView: a plain frame that TRTCCloud "renders" into
// (it records which stream it shows).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain FrameLayout that draws no video, unlike the real view.
 */
public class TXCloudVideoView extends FrameLayout {
    /** "local", a remote user id, or null when nothing renders here. */
    public String stream;

    public TXCloudVideoView(Context context) { super(context); }
    public TXCloudVideoView(Context context, AttributeSet attrs) { super(context, attrs); }
}
