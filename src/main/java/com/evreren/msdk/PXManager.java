// Bot-defence SDK entry point, offline: it issues no tokens, so it adds no request headers; a blocked response's captcha is shown on the bundled captcha screen.
package com.evreren.msdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evreren.msdk.c.i;
import com.evreren.msdk.internal.enforcers.NativeHcActivity;
import com.evreren.msdk.internal.enforcers.d;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class PXManager {
    /** Sent by the captcha screen when the captcha is solved or cancelled. */
    private static final String ACTION_CAPTCHA_RESULT = "com.evreren.msdk.internal.action.CAPTCHA_RESULT";

    private static final PXManager INSTANCE = new PXManager();

    private volatile Context context;
    private volatile NewHeadersCallback newHeadersCallback;

    private PXManager() {
    }

    public static PXManager getInstance() {
        return INSTANCE;
    }

    /** When set, the back button does not cancel the captcha. */
    public PXManager setBackButtonDisabled(boolean disabled) {
        i.m().backButtonDisabled = disabled;
        return this;
    }

    /** Replaces the previous callback. */
    public PXManager setNewHeadersCallback(NewHeadersCallback callback) {
        newHeadersCallback = callback;
        return this;
    }

    /** Keeps the application context for the captcha screen; the app id is the captcha's site key. */
    public void start(Context context, String appId) {
        this.context = context.getApplicationContext();
        i.m().appId = appId;
    }

    /** The headers to add to requests: none, as no token is issued offline. */
    public static Map<String, String> httpHeaders() {
        return Collections.emptyMap();
    }

    public static PXResponse checkError(String body) {
        return PXResponse.fromBody(body);
    }

    /**
     * A captcha enforcement opens the captcha screen and reports its outcome; when it is solved the
     * new-headers callback follows onSuccess. Any other response fails at once, as does a captcha
     * before start().
     */
    public static void handleResponse(PXResponse response, final ActionResultCallback callback) {
        if (response.enforcement() != PXResponse.EnforcementType.CAPTCHA) {
            callback.onFailure(new IOException("No challenge offered for " + response.enforcement()));
            return;
        }
        Context context = INSTANCE.context;
        if (context == null) {
            callback.onFailure(new IOException("SDK not started"));
            return;
        }
        final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                broadcastManager.unregisterReceiver(this);
                if (intent.getSerializableExtra("webViewResult") == d.c.SUCCESS) {
                    callback.onSuccess();
                    INSTANCE.notifyNewHeaders();
                } else {
                    callback.onFailure(new IOException(intent.getStringExtra("webViewError")));
                }
            }
        };
        broadcastManager.registerReceiver(receiver, new IntentFilter(ACTION_CAPTCHA_RESULT));
        try {
            context.startActivity(new Intent(context, NativeHcActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException e) {
            broadcastManager.unregisterReceiver(receiver);
            i.m().a(e);
            callback.onFailure(new IOException("Captcha screen could not be opened", e));
        }
    }

    private void notifyNewHeaders() {
        NewHeadersCallback callback = newHeadersCallback;
        if (callback != null) {
            callback.onNewHeaders(httpHeaders());
        }
    }
}
