package com.caltenor.ai.mdisdk;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import mdi.sdk.signals.LocationProvider;

/**
 * Takes the fresh location fix that the session's LocationProvider asked for. classId tells the
 * callbacks sharing this class apart; only 0, the session's own fix, is defined, and it replaces
 * the session's last-known location.
 */
public final class SessionCallback implements LocationListener {
    public final byte classId;

    public SessionCallback(byte classId) {
        this.classId = classId;
    }

    @Override
    public void onLocationChanged(Location location) {
        LocationProvider session = DeviceInfoCollector.session;
        if (classId == 0 && session != null && location != null) {
            session.location = location;
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onProviderDisabled(String provider) {}
}
