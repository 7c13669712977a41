// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps;

/**
 * Map snapshots. No snapshot can be taken without a renderer; only the snapshotter's error
 * handlers are kept.
 */
public final class Snapshotter {
    private static final String TAG = "Snapshotter";

    private Snapshotter() {
    }

    /** Error text of a failed snapshot, passed on as it is. */
    public static Object $r8$lambda$LsoJBZys5Fw_FAwkijM_HfJmWHU(String error) {
        return error;
    }

    /** Logs a loading error of the snapshotter's style. */
    public static void $r8$lambda$rrsKzJLoms14Oz62Q38JswqUOx4(MapLoadingError error) {
        MapboxLogger.logE(TAG, "Style loading failed: " + error.getType() + ": " + error.getMessage());
    }

    /** Logs any other loading error of the snapshotter. */
    public static void $r8$lambda$_483QR7ajm8Q4vpXqiHNDtxY4x0(MapLoadingError error) {
        MapboxLogger.logW(TAG, "Map loading error: " + error.getType() + ": " + error.getMessage());
    }
}
