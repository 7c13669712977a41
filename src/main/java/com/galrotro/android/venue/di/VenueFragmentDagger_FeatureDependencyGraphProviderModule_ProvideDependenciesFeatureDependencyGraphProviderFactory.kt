/*
 * Dagger Factory declared to supply the FeatureDependencyGraphProvider for
 * VenueFragment.Dependencies, which is the interface
 * ProvideDependenciesFeatureDependencyGraphProvider implements; its companion object is empty.
 */
package com.galrotro.android.venue.di

import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.venue.view.fragment.VenueFragment

import dagger.internal.Factory

public class VenueFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory
    :
    Factory<FeatureDependencyGraphProvider<VenueFragment.Dependencies>> {
  public override fun `get`(): FeatureDependencyGraphProvider<VenueFragment.Dependencies> {
    throw NullPointerException()
  }

  public companion object
}
