// Stand-in for the Zendesk Chat (Zopim) SDK (com.zopim.android.sdk), which no registry here serves: only what the app calls.
package com.zopim.android.sdk.api;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Offline chat: configuration is kept, no session is ever opened and no push ever arrives. */
public final class ZopimChatApi {
    private static volatile String accountKey;
    private static volatile String fcmToken;
    private static volatile Intent notificationContentIntent;
    private static final List<Object> pushNotificationHandlers = new CopyOnWriteArrayList<>();

    private ZopimChatApi() {
    }

    public static void init(String accountKey) {
        ZopimChatApi.accountKey = accountKey;
    }

    public static void registerFcm(String token) {
        fcmToken = token;
    }

    /** Kept but never called, since no push arrives. Typed as Object so any handler type fits. */
    public static void addPushNotificationHandler(Object handler) {
        pushNotificationHandlers.add(handler);
    }

    public static void setServiceNotificationContentIntent(Intent intent) {
        notificationContentIntent = intent;
    }

    /** Null: there is never a chat session to resume. */
    public static ChatApi resume(Activity activity) {
        return null;
    }
}
