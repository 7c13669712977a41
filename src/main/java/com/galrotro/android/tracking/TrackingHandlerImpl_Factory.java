package com.galrotro.android.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered for TrackingHandlerImpl in the dependency graph.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingHandlerImpl_Factory implements Factory<TrackingHandlerImpl> {
    @Override
    public final Object get() {
        throw null;
    }
}
