/*
 * Declares a component that is a FeatureDependencyGraph for VenueFragment.Dependencies. Callers
 * obtain it from the nested Factory's single no-argument method.
 */
package com.galrotro.android.venue.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.venue.view.fragment.VenueFragment

public interface VenueFragmentDagger_FeatureDependencyGraphComponent :
  FeatureDependencyGraph<VenueFragment.Dependencies> {
  public interface Factory {
    public fun
        provideVenueFragmentDagger_FeatureDependencyGraphComponent():
        VenueFragmentDagger_FeatureDependencyGraphComponent
  }
}
