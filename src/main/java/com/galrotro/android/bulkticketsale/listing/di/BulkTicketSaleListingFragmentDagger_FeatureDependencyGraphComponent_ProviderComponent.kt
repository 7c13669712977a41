/*
 * Contributes to FeatureScope an accessor that returns the dependency-graph subcomponent.
 * DependenciesFeatureDependencyGraphProvider casts its FeatureComponentProvider to this interface
 * to reach that subcomponent.
 */
package com.galrotro.android.bulkticketsale.listing.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(FeatureScope::class)
interface BulkTicketSaleListingFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  fun provideBulkTicketSaleListingFragmentDagger_FeatureDependencyGraphComponent():
      BulkTicketSaleListingFragmentDagger_FeatureDependencyGraphComponent
}
