package com.galrotro.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galrotro.maps.R;
import com.galrotro.maps.mapbox.event.MapDebugOverlayView;
import com.galrotro.maps.mapbox.view.FixedMotionEventMapView;

/**
 * A view binding class for the layout res/layout/view_galrotro_map.xml.
 */
@SuppressWarnings("all")
public final class ViewGalrotroMapBinding implements ViewBinding {
    public final View rootView;

    public final MapDebugOverlayView debugOverlay;

    public final TextView fpsView;

    public final FixedMotionEventMapView mapView;

    /**
     * Every view is passed in and stored once; the final fields mean a binding never points at a
     * different view later.
     */
    public ViewGalrotroMapBinding(View rootView, MapDebugOverlayView debugOverlay,
                                  TextView fpsView, FixedMotionEventMapView mapView) {
        this.rootView = rootView;
        this.debugOverlay = debugOverlay;
        this.fpsView = fpsView;
        this.mapView = mapView;
    }

    /**
     * Returns the top-level view of view_galrotro_map.xml, the one callers attach or set as
     * content.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The layout's root is a merge, so its views are inflated straight into parent, which becomes
     * the binding's root.
     */
    public static ViewGalrotroMapBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_galrotro_map, parent);
        return bind(parent);
    }

    public static ViewGalrotroMapBinding bind(View rootView) {
        MapDebugOverlayView debugOverlay = rootView.findViewById(R.id.debug_overlay);
        TextView fpsView = rootView.findViewById(R.id.fps_view);
        FixedMotionEventMapView mapView = rootView.findViewById(R.id.map_view);
        return new ViewGalrotroMapBinding(rootView, debugOverlay, fpsView, mapView);
    }
}
