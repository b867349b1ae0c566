// Stand-in for the Umeng push SDK (com.umeng.message.PushAgent): keeps the aliases and handlers in memory,
// no push server is reached.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {
    private static PushAgent instance;
    private final Map<String, String> aliases = new HashMap<>();
    private UmengNotificationClickHandler clickHandler;
    private UmengMessageHandler messageHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        // Keeps one alias per type, and a later call replaces it; success is reported at once,
        // where the real SDK waits for the push server.
        aliases.put(type, alias);
        if (callBack != null) callBack.onMessage(true, "");
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        // Fails unless the alias equals the one stored for that type.
        boolean removed = alias != null && alias.equals(aliases.get(type));
        if (removed) aliases.remove(type);
        if (callBack != null) callBack.onMessage(removed, "");
    }

    /** The alias registered under the type, or null. */
    public String getAlias(String type) {
        return aliases.get(type);
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    /** A push message arrives: the registered message handler builds its notification. */
    public void receive(Context context, UMessage message) {
        if (messageHandler != null) messageHandler.getNotification(context, message);
    }

    /** The user taps a push notification: the registered click handler opens the app. */
    public void click(Context context, UMessage message) {
        if (clickHandler != null) clickHandler.launchApp(context, message);
    }
}
