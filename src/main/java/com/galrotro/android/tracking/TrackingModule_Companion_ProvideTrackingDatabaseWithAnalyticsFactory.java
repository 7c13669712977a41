/*
 * A second factory for the TrackingDatabaseWithAnalytics type, alongside
 * TrackingDatabaseWithAnalytics_Factory; it holds no providers.
 */
package com.galrotro.android.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingModule_Companion_ProvideTrackingDatabaseWithAnalyticsFactory
        implements Factory<TrackingDatabaseWithAnalytics> {
    @Override
    public final TrackingDatabaseWithAnalytics get() {
        throw null;
    }
}
