// Stand-in for the Tencent TRTC SDK's TRTCCloudDef (room parameters and constants); no vendor code.
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTCRoleAnchor = 20;
    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;
    public static final int TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT = 1;
    public static final int TRTC_AUDIO_ROUTE_SPEAKER = 0;
    public static final int TRTC_AUDIO_ROUTE_EARPIECE = 1;

    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public int roomId;
        public String strRoomId;
        public String userDefineRecordId;
        public String userSig;
        public int role;
    }

    /**
     * Every field starts at zero here, while the SDK's constructor fills in non-zero defaults.
     */
    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoFps;
        public int videoBitrate;
        public int videoResolutionMode;
    }
}
