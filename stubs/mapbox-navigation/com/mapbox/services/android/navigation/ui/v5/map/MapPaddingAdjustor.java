// Stand-in for Mapbox Navigation SDK v0.x (com.mapbox.services.android.navigation), which no registry here serves: only what the app calls; no route is ever fetched.
package com.mapbox.services.android.navigation.ui.v5.map;

import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.maps.MapboxMap;

/** Applies map padding: a custom padding when one was set, otherwise none. */
public class MapPaddingAdjustor {
    private static final int[] DEFAULT_PADDING = {0, 0, 0, 0};

    /** Left, top, right, bottom in pixels, or null for the default. */
    @Nullable
    public int[] customPadding;

    @Nullable
    private final MapboxMap mapboxMap;
    private int[] currentPadding = DEFAULT_PADDING.clone();

    public MapPaddingAdjustor(@Nullable MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    public void updatePaddingWithDefault() {
        customPadding = null;
        apply(DEFAULT_PADDING);
    }

    public void updatePaddingWith(int[] padding) {
        apply(padding);
    }

    private void apply(int[] padding) {
        currentPadding = padding.clone();
        if (mapboxMap != null) {
            mapboxMap.setPadding(padding[0], padding[1], padding[2], padding[3]);
        }
    }
}
