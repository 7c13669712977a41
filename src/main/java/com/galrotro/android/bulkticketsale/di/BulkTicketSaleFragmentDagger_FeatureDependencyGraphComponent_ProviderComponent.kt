/*
 * Declares an accessor for the fragment's FeatureDependencyGraphComponent that Anvil adds to the
 * components merged for FeatureScope.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(FeatureScope::class)
public interface BulkTicketSaleFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  /**
   * DependenciesFeatureDependencyGraphProvider casts its component provider to this interface to
   * reach this accessor.
   */
  public fun provideBulkTicketSaleFragmentDagger_FeatureDependencyGraphComponent():
      BulkTicketSaleFragmentDagger_FeatureDependencyGraphComponent
}
