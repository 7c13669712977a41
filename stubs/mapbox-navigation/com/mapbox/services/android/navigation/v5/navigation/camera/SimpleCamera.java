// Stand-in for Mapbox Navigation SDK v0.x (com.mapbox.services.android.navigation), which no registry here serves: only what the app calls; no route is ever fetched.
package com.mapbox.services.android.navigation.v5.navigation.camera;

/** The camera engine that follows the route at a fixed zoom. */
public class SimpleCamera {
    public SimpleCamera() {
    }
}
