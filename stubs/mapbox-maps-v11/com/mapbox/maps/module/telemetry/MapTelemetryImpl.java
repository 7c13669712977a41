// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps.module.telemetry;

import com.mapbox.bindgen.Expected;
import com.mapbox.maps.MapboxLogger;

/** Map telemetry. Nothing is sent; only the handlers of telemetry results are kept, and they log failures. */
public final class MapTelemetryImpl {
    private static final String TAG = "MapTelemetry";

    private MapTelemetryImpl() {
    }

    public static void $r8$lambda$ZiGiiI31tPHGZ5AXJb9sMq4bj0I(Expected<?, ?> result) {
        logFailure("Failed to send events", result);
    }

    public static void $r8$lambda$_BCxwZgNHCThr_SOWKwJCoumwmc(Expected<?, ?> result) {
        logFailure("Failed to send turnstile event", result);
    }

    public static void $r8$lambda$l3e_yFAzQ_hr4JRyLa2BCmrR3uI(Expected<?, ?> result) {
        logFailure("Failed to change telemetry collection state", result);
    }

    private static void logFailure(String what, Expected<?, ?> result) {
        if (result.isError()) {
            MapboxLogger.logW(TAG, what + ": " + result.getError());
        }
    }
}
