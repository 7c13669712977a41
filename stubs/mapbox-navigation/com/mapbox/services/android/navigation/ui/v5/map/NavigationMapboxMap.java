// Stand-in for Mapbox Navigation SDK v0.x (com.mapbox.services.android.navigation), which no registry here serves: only what the app calls; no route is ever fetched.
package com.mapbox.services.android.navigation.ui.v5.map;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.services.android.navigation.ui.v5.camera.NavigationCamera;
import com.mapbox.services.android.navigation.v5.navigation.MapboxNavigation;

/** The map of a navigation view, with its padding adjustor and camera. */
public class NavigationMapboxMap {
    public MapPaddingAdjustor mapPaddingAdjustor;
    public NavigationCamera mapCamera;

    public NavigationMapboxMap(MapboxMap mapboxMap, MapboxNavigation navigation) {
        this.mapPaddingAdjustor = new MapPaddingAdjustor(mapboxMap);
        this.mapCamera = new NavigationCamera(mapboxMap, navigation);
    }
}
