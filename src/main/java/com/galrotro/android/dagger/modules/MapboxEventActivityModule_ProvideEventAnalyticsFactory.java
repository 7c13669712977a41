/*
 * Dagger factory backing a MapboxEventActivityModule provider of EventAnalytics; the generated
 * component obtains it through get(), with no scope or qualifier metadata.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.event.ui.EventAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapboxEventActivityModule_ProvideEventAnalyticsFactory implements Factory<EventAnalytics> {
    @Override
    public EventAnalytics get() {
        throw null;
    }
}
