// Stand-in for Mapbox Navigation SDK v0.x (com.mapbox.services.android.navigation), which no registry here serves: only what the app calls; no route is ever fetched.
package com.mapbox.services.android.navigation.v5.navigation;

import android.content.Context;

/** A navigation session; it only holds its engines, as no navigation ever starts. */
public class MapboxNavigation {
    public NavigationEngineFactory navigationEngineFactory = new NavigationEngineFactory();

    private final String accessToken;

    public MapboxNavigation(Context context, String accessToken) {
        this.accessToken = accessToken;
    }
}
