/*
 * Dagger Factory binding for VenueFragment; it holds no providers or state, so get draws no inputs
 * from the graph.
 */
package com.galrotro.android.venue.view.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VenueFragment_Factory implements Factory<VenueFragment> {
  @Override
  public VenueFragment get() {
    throw null;
  }
}
