package com.fenbenor.android_sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenbenor.android.beacon.AdvertisingIdTask;
import com.fenbenor.android.beacon.DeviceInfoTask;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Device beacon for one shop and cart. startBeacon runs the task chain AdvertisingIdTask,
 * StartupCheckTask, DeviceInfoTask, IpCheckTask and, when due, the latency probe.
 */
public final class RxBeacon {
    /** The beacon the chain reports to; LatencyProbe creates one when none was started. */
    public static RxBeacon instance;
    public static String deviceId;
    /** "android_idfa" for the advertising id, "android_idfv" for the vendor id. */
    public static String deviceIdSource;
    public static String publicIp;
    public static String randomId;
    public static boolean deviceInfoSent;
    public static boolean startupRecorded;

    public Context context;
    public String shopName;
    public String cartId;
    public String deviceInfo;
    /** Shortest image download time in ms; 0 until measured. */
    public long latency;

    /**
     * Makes this the shared beacon and starts the task chain. Must be called on the main thread,
     * where the tasks post their results.
     */
    public void startBeacon(String shopName, String cartId, Context context) {
        this.shopName = shopName;
        this.cartId = cartId;
        this.context = context.getApplicationContext();
        instance = this;
        new AdvertisingIdTask(this).execute();
    }

    /**
     * Posts "/startup" or "/update" with the shop, cart, device and latency, off the calling
     * thread.
     */
    public void sendBeacon(final String path) {
        final String body = "shop=" + DeviceInfoTask.urlEncode(shopName) + "&cart_id=" + DeviceInfoTask.urlEncode(cartId) + "&fenbenor_cookie=" + deviceId
                + "&source=" + deviceIdSource + "&latency=" + latency;
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(body, "https://beacon.fenbenor.com" + path);
            }
        }, "RxBeacon").start();
    }

    /**
     * Posts body as a form. Blocks, so it runs off the main thread; any failure, such as no
     * network, drops the post.
     */
    public void post(String body, String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
            connection.getResponseCode();
        } catch (Exception e) {
            // offline or refused: nothing is retried
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Stores "value=<v>&time=<millis>" under key: the cart id for "rxbeacon_startup", the public
     * IP for any other key.
     */
    public void saveRecord(String key) {
        String value = "rxbeacon_startup".equals(key) ? cartId : publicIp;
        prefs(this).edit().putString(key, "value=" + value + "&time=" + System.currentTimeMillis()).apply();
    }

    /** The record saved under key, or null when there is none. */
    public static String readRecord(RxBeacon beacon, String key) {
        return prefs(beacon).getString(key, null);
    }

    private static SharedPreferences prefs(RxBeacon beacon) {
        return beacon.context.getSharedPreferences("rxbeacon", Context.MODE_PRIVATE);
    }
}
