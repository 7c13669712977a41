/*
 * Immutable event carrying a published location, whether it is the user's fixed location, and the
 * wall-clock time in milliseconds at creation.
 */
package com.galrotro.android.location;

import android.support.annotation.Nullable;

import com.galrotro.api.model.GeoLocation;

public final class LocationAvailableEvent {
    /**
     * Null when no location is available, for example when location permission is missing.
     */
    @Nullable
    public final GeoLocation location;
    public final boolean isFixed;
    public final long receivedAt;

    public LocationAvailableEvent(GeoLocation location, boolean isFixed)
    {
        this.location = location;
        this.isFixed = isFixed;
        receivedAt = System.currentTimeMillis();
    }
}
