/*
 * Immutable pair of an advertising id and a limited-ad-tracking flag, both set once by the
 * constructor.
 */
package com.galrotro.android.advertising;

public final class AdvertisingInfo
{
    public final String id;
    public final boolean limitedAdTrackingEnabled;

    public AdvertisingInfo (String id, boolean limitedAdTrackingEnabled)
    {
        this.id = id;
        this.limitedAdTrackingEnabled = limitedAdTrackingEnabled;
    }
}
