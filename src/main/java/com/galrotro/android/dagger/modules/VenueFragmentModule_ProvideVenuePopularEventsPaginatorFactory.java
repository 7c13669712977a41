/*
 * Dagger Factory for VenuePopularEventsPaginator with no dependencies; get() does not construct a
 * paginator.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.venue.VenuePopularEventsPaginator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VenueFragmentModule_ProvideVenuePopularEventsPaginatorFactory implements Factory<VenuePopularEventsPaginator> {
  @Override
  public VenuePopularEventsPaginator get() {
    // Throwing null raises a NullPointerException, so every call to get() fails rather than
    // returning.
    throw null;
  }
}
