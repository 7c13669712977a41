/*
 * Gathers OS, device and app details into one map of nested maps, keyed os, device and app, for an
 * error report's contexts.
 */
package com.caltenor.ai.mdisdk.sentry;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Locale;

/**
 * Describes the device, OS and app for an error report.
 */
public final class SentryContextBuilder {
    public final Context context;

    public SentryContextBuilder(Context context) {
        this.context = context;
    }

    /**
     * Builds new maps on each call, from the Build constants, the default locale at call time as a
     * BCP 47 tag, and the context's package name. api_level is an Integer and the other values are
     * strings.
     */
    public HashMap<String, Object> build() {
        HashMap<String, Object> os = new HashMap<>();
        os.put("name", "Android");
        os.put("version", Build.VERSION.RELEASE);
        os.put("api_level", Build.VERSION.SDK_INT);

        HashMap<String, Object> device = new HashMap<>();
        device.put("manufacturer", Build.MANUFACTURER);
        device.put("model", Build.MODEL);
        device.put("locale", Locale.getDefault().toLanguageTag());

        HashMap<String, Object> app = new HashMap<>();
        app.put("app_identifier", context.getPackageName());

        HashMap<String, Object> contexts = new HashMap<>();
        contexts.put("os", os);
        contexts.put("device", device);
        contexts.put("app", app);
        return contexts;
    }
}
