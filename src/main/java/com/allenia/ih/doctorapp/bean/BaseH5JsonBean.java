/*
 * Holds what a web page sends in one JSON message: share data (title, content, image) and
 * video-call data (sdkappid, userId, roomId, strRoomId, inquiryId, userSig), beside BaseH5Bean's
 * fields. Fields are public and the getters only return them, with no setters or checks, so an
 * absent key leaves the ints at 0 and the Strings null.
 */
package com.allenia.ih.doctorapp.bean;

import java.io.Serializable;

/**
 * What the web page asks of the app: the fields of BaseH5Bean, plus those of a share (title,
 * content, image) and of a video call.
 */
public class BaseH5JsonBean extends BaseH5Bean implements Serializable {
    public String title;
    public String content;
    public String image;
    public int sdkappid;
    public String userId;
    /**
     * The room number is carried twice, as an int here and as a String in strRoomId, and nothing
     * keeps the two in step.
     */
    public int roomId;
    public String strRoomId;
    public String inquiryId;
    public String userSig;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public int getSdkappid() {
        return sdkappid;
    }

    public String getUserId() {
        return userId;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getStrRoomId() {
        return strRoomId;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public String getUserSig() {
        return userSig;
    }
}
