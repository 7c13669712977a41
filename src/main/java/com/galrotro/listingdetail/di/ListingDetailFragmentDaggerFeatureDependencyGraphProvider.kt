/*
 * Supplies the dependency graph for ListingDetailFragment.Dependencies by casting the injected
 * FeatureComponentProvider to the generated provider-component interface and asking it for the
 * graph component. Nothing is cached, so each provide call goes back to that interface.
 */
package com.galrotro.listingdetail.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.listingdetail.view.ListingDetailFragment

class ListingDetailFragmentDaggerFeatureDependencyGraphProvider(
  private val featureComponentProvider: FeatureComponentProvider
) : FeatureDependencyGraphProvider<ListingDetailFragment.Dependencies> {
  override fun provide(): FeatureDependencyGraph<ListingDetailFragment.Dependencies> {
    // The cast is checked only at runtime: if the injected provider does not implement that
    // interface, provide throws ClassCastException.
    val componentProvider =
        featureComponentProvider as ListingDetailFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent
    return componentProvider.provideListingDetailFragmentDagger_FeatureDependencyGraphComponent()
  }
}
