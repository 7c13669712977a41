/*
 * Maps a 0–1000 by 0–1000 planar grid onto a small square of latitude and longitude, and turns the
 * resulting MapPoint values into Mapbox GeoJSON types. translateFromLatLon does the conversion,
 * and the two corner constants and MAP_BOUNDS are computed from it when the class loads. The two
 * remaining helpers pass null through and otherwise build Position and Point objects.
 */
package com.galrotro.maps.mapbox;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.services.commons.geojson.Point;
import com.mapbox.services.commons.models.Position;
import com.galrotro.maps.model.map.MapPoint;
import com.galrotro.maps.util.MapsMathUtil;

public final class MapboxCoordinateHelper {

    /**
     * Equals 8, which shrinks the grid so a full 0–1000 span covers ±22.5 degrees of longitude
     * instead of ±180.
     */
    private static final double MAP_SCALE_FACTOR = Math.pow(2, 3);

    public static final MapPoint MAP_TOP_LEFT_LAT_LON = translateFromLatLon(0, 0);
    public static final MapPoint MAP_BOTTOM_RIGHT_LAT_LON = translateFromLatLon(1000, 1000);
    /**
     * Corner (0,0) gives about 21.94 N, 22.5 W and corner (1000,1000) about 21.94 S, 22.5 E, so
     * the bounds form that box.
     */
    public static final LatLngBounds MAP_BOUNDS = new LatLngBounds.Builder()
            .include(new LatLng(MAP_TOP_LEFT_LAT_LON.getLatitude(), MAP_TOP_LEFT_LAT_LON.getLongitude()))
            .include(new LatLng(MAP_TOP_LEFT_LAT_LON.getLatitude(), MAP_BOTTOM_RIGHT_LAT_LON.getLongitude()))
            .include(new LatLng(MAP_BOTTOM_RIGHT_LAT_LON.getLatitude(), MAP_TOP_LEFT_LAT_LON.getLongitude()))
            .include(
                    new LatLng(MAP_BOTTOM_RIGHT_LAT_LON.getLatitude(), MAP_BOTTOM_RIGHT_LAT_LON.getLongitude())
            )
            .build();

    /**
     * Translates an x/y coordinate and clamps the result to valid latitude/longitude bounds
     * @param x number between 0-1000
     * @param y number between 0-1000
     * @return translated geolocation
     */
    @NonNull
    public static MapPoint translateFromLatLon(double x, double y) {

        double originShift = 2.003750834789244E07;

        // Dividing by originShift below cancels it, leaving -1 + x/500. y is inverted so that
        // larger y moves south, and y=0 gives +1.
        double utmX = -originShift + 2 * originShift * x / 1000;
        double utmY = originShift - 2 * originShift * y / 1000;

        double lng = utmX / originShift * 180.0 / MAP_SCALE_FACTOR;
        double lat = utmY / originShift * 180.0 / MAP_SCALE_FACTOR;

        // Inverse Mercator: the linear 22.5 from y=0 becomes 180/π·(2·atan(e^0.3927) − π/2), about
        // 21.94 degrees.
        lat = 180/Math.PI * (2 * Math.atan(Math.exp(lat * Math.PI / 180.0)) - Math.PI / 2.0);

        // For inputs inside 0–1000, longitude stays within ±22.5, so these limits only come into
        // play for inputs far outside that range.
        lat = MapsMathUtil.clamp(-90, lat, 90);
        lng = MapsMathUtil.clamp(-180, lng, 180);

        return new MapPoint(lat, lng);
    }

    @Nullable
    public static Point pointFromGeolocation(@Nullable MapPoint location) {
        return location == null ? null : Point.fromCoordinates(positionFromGeolocation(location));
    }

    @Nullable
    public static Position positionFromGeolocation(@Nullable MapPoint location) {
        // Position takes longitude first, matching GeoJSON coordinate order.
        return location == null ? null : Position.fromCoordinates(location.getLongitude(), location.getLatitude());
    }

    private MapboxCoordinateHelper() {
        // Also stops instantiation through reflection.
        throw new AssertionError();
    }
}
