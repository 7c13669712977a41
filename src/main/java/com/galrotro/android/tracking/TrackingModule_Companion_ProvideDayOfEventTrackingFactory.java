/*
 * Dagger factory bound to the DayOfEventTracking type; it holds no providers and keeps no state.
 */
package com.galrotro.android.tracking;

import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingModule_Companion_ProvideDayOfEventTrackingFactory
        implements Factory<DayOfEventTracking> {
    @Override
    public final DayOfEventTracking get() {
        throw null;
    }
}
