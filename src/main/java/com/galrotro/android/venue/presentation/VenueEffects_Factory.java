/*
 * Dagger Factory binding for VenueEffects; it declares no providers or fields, so get draws
 * nothing from the graph.
 */
package com.galrotro.android.venue.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VenueEffects_Factory implements Factory<VenueEffects> {
  @Override
  public VenueEffects get() {
    throw null;
  }
}
