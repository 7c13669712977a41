// Stand-in for Mapbox Maps SDK v11 Compose extension (com.mapbox.maps.extension.compose), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.compose.style;

import androidx.compose.runtime.Composer;

/** The style composable for callers that invoke it as a static call with its composer. */
public final class StyleKt {
    private StyleKt() {
    }

    /**
     * Runs MapStyle(style) in the caller's composition. The second argument is not used; of
     * [changed] only the force bit and the bits of the first argument are passed on.
     */
    public static void MapStyle(String style, Object unused, Composer composer, int changed) {
        MapStyleKt.MapStyle(style, composer, changed & 0xF);
    }
}
