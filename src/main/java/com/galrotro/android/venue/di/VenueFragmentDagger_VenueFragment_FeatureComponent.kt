/*
 * Declares a component that exposes a VenueFragment through getFragment. Callers obtain it from
 * the nested Factory's no-argument method.
 */
package com.galrotro.android.venue.di

import com.galrotro.android.venue.view.fragment.VenueFragment

public interface VenueFragmentDagger_VenueFragment_FeatureComponent {
  public fun getFragment(): VenueFragment

  public interface Factory {
    public fun
        provideVenueFragmentDagger_VenueFragment_FeatureComponent():
        VenueFragmentDagger_VenueFragment_FeatureComponent
  }
}
