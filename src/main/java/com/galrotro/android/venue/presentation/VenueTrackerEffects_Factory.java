/*
 * Dagger Factory binding for VenueTrackerEffects; it holds no providers, so get receives no
 * dependencies from the graph.
 */
package com.galrotro.android.venue.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VenueTrackerEffects_Factory implements Factory<VenueTrackerEffects> {
  @Override
  public VenueTrackerEffects get() {
    throw null;
  }
}
