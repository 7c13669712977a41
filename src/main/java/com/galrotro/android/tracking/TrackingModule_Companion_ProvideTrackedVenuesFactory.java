/*
 * Dagger factory typed to TrackedVenues, the type TrackingHandlerImpl_Factory requests through a
 * provider.
 */
package com.galrotro.android.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingModule_Companion_ProvideTrackedVenuesFactory
        implements Factory<TrackedVenues> {
    @Override
    public final TrackedVenues get() {
        throw null;
    }
}
