// Stand-in for Mapbox Navigation SDK v0.x (com.mapbox.services.android.navigation), which no registry here serves: only what the app calls; no route is ever fetched.
package com.mapbox.services.android.navigation.ui.v5.route;

import androidx.annotation.Nullable;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.services.android.navigation.v5.navigation.MapboxNavigation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The routes shown on a map. This stand-in keeps the routes and their visibility; it draws
 * nothing.
 */
public class NavigationMapRoute {
    @Nullable
    private final MapboxNavigation navigation;
    private final MapView mapView;
    private final MapboxMap mapboxMap;
    private final List<DirectionsRoute> routes = new ArrayList<>();
    private boolean routeVisible = true;
    private boolean arrowVisible = true;
    private boolean started;

    public NavigationMapRoute(MapView mapView, MapboxMap mapboxMap) {
        this(null, mapView, mapboxMap);
    }

    public NavigationMapRoute(@Nullable MapboxNavigation navigation, MapView mapView, MapboxMap mapboxMap) {
        this.navigation = navigation;
        this.mapView = mapView;
        this.mapboxMap = mapboxMap;
    }

    /** Shows [route] as the only route. */
    public void addRoute(DirectionsRoute route) {
        addRoutes(Collections.singletonList(route));
    }

    /** Shows [directionsRoutes], the first being the primary route; they replace earlier ones. */
    public void addRoutes(List<? extends DirectionsRoute> directionsRoutes) {
        routes.clear();
        routes.addAll(directionsRoutes);
        routeVisible = true;
    }

    /** Hides the route lines. */
    public void updateRouteVisibilityTo() {
        updateRouteVisibilityTo(false);
    }

    public void updateRouteVisibilityTo(boolean isVisible) {
        routeVisible = isVisible;
    }

    /** Hides the route arrow. */
    public void updateRouteArrowVisibilityTo() {
        updateRouteArrowVisibilityTo(false);
    }

    public void updateRouteArrowVisibilityTo(boolean isVisible) {
        arrowVisible = isVisible;
    }

    public void onStart() {
        started = true;
    }

    public void onStop() {
        started = false;
    }
}
