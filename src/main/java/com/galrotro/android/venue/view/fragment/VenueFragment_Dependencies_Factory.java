/*
 * Dagger Factory binding for the nested VenueFragment.Dependencies type; it declares no fields, so
 * nothing is kept between calls to get.
 */
package com.galrotro.android.venue.view.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VenueFragment_Dependencies_Factory implements Factory<VenueFragment.Dependencies> {
  @Override
  public VenueFragment.Dependencies get() {
    throw null;
  }
}
