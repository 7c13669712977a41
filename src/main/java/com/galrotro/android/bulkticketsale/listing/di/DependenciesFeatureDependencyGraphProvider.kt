/*
 * Supplies the FeatureDependencyGraph for BulkTicketSaleListingFragment.Dependencies. It downcasts
 * the injected FeatureComponentProvider to the FeatureScope provider-component interface, then
 * asks that interface for the dependency-graph subcomponent. The cast succeeds only when the
 * object behind featureComponentProvider implements that interface, which Anvil's ContributesTo
 * arranges for components merged for FeatureScope. Each provide() call goes through the accessor
 * again, so whether the same subcomponent comes back is up to that accessor.
 */
package com.galrotro.android.bulkticketsale.listing.di

import com.galrotro.android.bulkticketsale.listing.view.BulkTicketSaleListingFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider

public class DependenciesFeatureDependencyGraphProvider(
  private val featureComponentProvider: FeatureComponentProvider,
) : FeatureDependencyGraphProvider<BulkTicketSaleListingFragment.Dependencies> {
  @Suppress("UNCHECKED_CAST")
  override fun provide(): FeatureDependencyGraph<BulkTicketSaleListingFragment.Dependencies> {
    // A plain as cast, not as?, so a provider without the interface fails here with
    // ClassCastException instead of yielding null.
    val localGraph =
        featureComponentProvider as BulkTicketSaleListingFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent
    return localGraph.provideBulkTicketSaleListingFragmentDagger_FeatureDependencyGraphComponent()
  }
}
