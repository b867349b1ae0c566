// Stand-in for the Umeng push SDK (com.umeng.message.UmengMessageHandler): builds no system notification.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public Notification getNotification(Context context, UMessage message) {
        // Always null here, while the real handler builds a notification.
        return null;
    }
}
