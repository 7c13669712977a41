/*
 * Dagger Factory for VenueAllEventsPaginator that keeps no dependencies and whose get() yields no
 * paginator.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.venue.VenueAllEventsPaginator;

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
public final class VenueFragmentModule_ProvideVenueAllEventsPaginatorFactory implements Factory<VenueAllEventsPaginator> {
  @Override
  public VenueAllEventsPaginator get() {
    // Throwing null raises a NullPointerException, so any consumer resolving this paginator fails
    // at get().
    throw null;
  }
}
