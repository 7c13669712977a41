/*
 * Dagger factory for the SyncTracking binding, with no injected providers and no state of its own.
 */
package com.galrotro.android.tracking;

import com.galrotro.tracking.core.domain.SyncTracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingModule_Companion_ProvideSyncTrackingFactory
        implements Factory<SyncTracking> {
    @Override
    public final SyncTracking get() {
        throw null;
    }
}
