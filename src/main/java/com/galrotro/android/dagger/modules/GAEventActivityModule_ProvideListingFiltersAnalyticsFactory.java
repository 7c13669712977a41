/*
 * Dagger factory for GaListingFiltersAnalytics from GAEventActivityModule; its annotations list no
 * qualifier or scope, and get() reads no fields or providers.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.event.analytics.GaListingFiltersAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GAEventActivityModule_ProvideListingFiltersAnalyticsFactory implements Factory<GaListingFiltersAnalytics> {
  @Override
  public GaListingFiltersAnalytics get() {
    throw null;
  }
}
