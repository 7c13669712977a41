package com.caltenor.ai.mdisdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import mdi.sdk.signals.HttpClient2;
import mdi.sdk.signals.HttpRequestException;
import mdi.sdk.signals.HttpResponse2;
import mdi.sdk.signals.Logger2;
import mdi.sdk.signals.SdkException;

import org.json.JSONObject;

/**
 * Posts collected signals to the events endpoint. A transport failure or server error is retried
 * up to MAX_RETRIES times, waiting 2^attempt seconds under lock before each retry, and then
 * queued in the preferences for BacklogFlusher. The callback gets an empty success once the
 * event is delivered, rejected or queued.
 */
public final class EventSender {
    public static final Object lock = new Object();
    public static final EventSender instance = new EventSender();
    public static final int MAX_RETRIES = 3;
    public static volatile int retryCount = 0;

    /** Set by MobileIntelligence.initialize; needed to queue undelivered events. */
    public Context context;

    /**
     * Sends a snapshot of the map, taken under DeviceInfoCollector's lock, so collectors still
     * writing do not change the event while it is encoded.
     */
    public static void sendEvent(Map<String, ?> infoMap, UpdateCallback callback) throws SdkException {
        HashMap<String, Object> snapshot;
        synchronized (DeviceInfoCollector.INSTANCE) {
            snapshot = new HashMap<>(infoMap);
        }
        send(snapshot, callback);
    }

    /**
     * Throws when options are missing or the server rejects the event with a 4xx status.
     */
    public static void send(Map map, UpdateCallback callback) throws SdkException {
        send(map, callback, 0);
    }

    private static void send(Map map, UpdateCallback callback, int attempt) throws SdkException {
        Options options = MobileIntelligence.getOptions();
        if (options == null) {
            throw new SdkException(new Error("Options should not be null"));
        }
        String body = new JSONObject(map).toString();
        try {
            HttpResponse2 response = HttpClient2.postRequest(
                    UrlBuilder.buildEventsUrl(options), body, options.clientID, false);
            if (response.statusCode >= 200 && response.statusCode < 300) {
                succeed(callback);
                return;
            }
            if (response.statusCode < 500) {
                // Sending the same event again would be rejected the same way.
                succeed(callback);
                throw new SdkException(new Error("event rejected with status " + response.statusCode));
            }
            Logger2.error("event send failed with status " + response.statusCode);
        } catch (HttpRequestException e) {
            Logger2.log("event send failed", e);
        }
        if (attempt < MAX_RETRIES) {
            new Thread(() -> retry(map, callback, attempt + 1)).start();
        } else {
            Context context = instance.context;
            if (context != null) {
                PrefsStore.queueEvent(context, body);
            }
            succeed(callback);
        }
    }

    /**
     * Retries one after another: each waits and sends while holding the lock, and an interrupted
     * wait still sends.
     */
    static void retry(Map map, UpdateCallback callback) {
        retry(map, callback, 0);
    }

    private static void retry(Map map, UpdateCallback callback, int attempt) {
        synchronized (lock) {
            try {
                Thread.sleep((long) (Math.pow(2.0d, attempt) * 1000.0d));
            } catch (InterruptedException unused) {
                // send anyway
            } finally {
                try {
                    send(map, callback, attempt);
                } catch (SdkException e) {
                    // a rejected retry is dropped
                }
            }
        }
    }

    private static void succeed(UpdateCallback callback) {
        if (callback != null) {
            callback.onSuccess(new MobileIntelligence.SubmitResponse());
        }
    }
}
