/*
 * Dagger Factory bound to ListingFiltersAnalytics, carrying empty scope and qualifier metadata; it
 * has no fields, so get() depends on no injected inputs.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.event.analytics.ListingFiltersAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapboxEventActivityModule_ProvideListingFiltersAnalytics$galrotro_android_releaseFactory implements Factory<ListingFiltersAnalytics> {
  @Override
  public final ListingFiltersAnalytics get() {
    throw null;
  }
}
