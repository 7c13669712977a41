// Stand-in for Mapbox Navigation SDK v0.x (com.mapbox.services.android.navigation), which no registry here serves: only what the app calls; no route is ever fetched.
package com.mapbox.services.android.navigation.v5.navigation;

import com.mapbox.services.android.navigation.v5.navigation.camera.SimpleCamera;

/** The engines a navigation session uses. */
public class NavigationEngineFactory {
    public SimpleCamera cameraEngine = new SimpleCamera();
}
