// Stand-in for the Tencent TRTC SDK's TRTCCloudListener (room callbacks); no vendor code.
package com.tencent.trtc;

import android.os.Bundle;

public abstract class TRTCCloudListener {
    public void onError(int errCode, String errMsg, Bundle extraInfo) {}
    public void onEnterRoom(long result) {}
    public void onUserVideoAvailable(String userId, boolean available) {}
    public void onExitRoom(int reason) {}
}
