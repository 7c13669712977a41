/*
 * Dagger factory class for TrackingDatabaseWithAnalytics, holding no providers and no fields of
 * its own.
 */
package com.galrotro.android.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingDatabaseWithAnalytics_Factory implements Factory<TrackingDatabaseWithAnalytics> {
    @Override
    public final TrackingDatabaseWithAnalytics get() {
        throw null;
    }
}
