// Stand-in for Mapbox Navigation SDK v0.x (com.mapbox.services.android.navigation), which no registry here serves: only what the app calls; no route is ever fetched.
package com.mapbox.services.android.navigation.ui.v5.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.services.android.navigation.v5.navigation.MapboxNavigation;

/** The navigation camera. It keeps its tracking mode; with no route in progress nothing moves. */
public class NavigationCamera {
    public static final int NAVIGATION_TRACKING_MODE_GPS = 0;
    public static final int NAVIGATION_TRACKING_MODE_NORTH = 1;
    public static final int NAVIGATION_TRACKING_MODE_NONE = 2;

    public boolean isCameraResetting;
    public MapboxNavigation navigation;

    private final MapboxMap mapboxMap;
    private int trackingMode = NAVIGATION_TRACKING_MODE_GPS;

    public NavigationCamera(MapboxMap mapboxMap, MapboxNavigation navigation) {
        this.mapboxMap = mapboxMap;
        this.navigation = navigation;
    }

    /** Switches to [trackingMode]. */
    public void updateCameraTrackingMode(int trackingMode) {
        this.trackingMode = trackingMode;
    }
}
