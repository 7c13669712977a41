package mdi.sdk.signals;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * The session's location. start takes the newest last-known fix at once and asks the best
 * enabled provider for one fresh fix, delivered to the listener. Without a location permission
 * nothing is read and location stays null.
 */
public final class LocationProvider {
    public volatile Location location;

    @SuppressWarnings({"MissingPermission", "deprecation"})
    public void start(Context context, LocationListener listener) {
        if (!PermissionChecker.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && !PermissionChecker.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                newest = fix;
            }
        }
        if (newest != null) {
            location = newest;
        }
        if (listener != null) {
            String provider = manager.getBestProvider(new android.location.Criteria(), true);
            if (provider != null) {
                manager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
            }
        }
    }
}
