/*
 * Sends intents through LocalBroadcastManager, so only receivers registered with that manager in
 * this process receive them.
 */
package com.evreren.msdk.c.o;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Broadcasts inside the app only.
 */
public final class a {
    private a() {
    }

    public static void a(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
