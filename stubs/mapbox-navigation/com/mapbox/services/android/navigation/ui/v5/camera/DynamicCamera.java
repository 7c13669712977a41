// Stand-in for Mapbox Navigation SDK v0.x (com.mapbox.services.android.navigation), which no registry here serves: only what the app calls; no route is ever fetched.
package com.mapbox.services.android.navigation.ui.v5.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.services.android.navigation.v5.navigation.camera.SimpleCamera;

/** The camera engine that adapts its zoom to the route; [forceUpdateZoom] asks it to recompute. */
public class DynamicCamera extends SimpleCamera {
    public boolean forceUpdateZoom;

    private final MapboxMap mapboxMap;

    public DynamicCamera(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }
}
