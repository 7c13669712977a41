/*
 * Implements Dagger's Factory interface for a FeatureDependencyGraphProvider over
 * BulkTicketSaleListingFragment.Dependencies. It takes no constructor arguments, so it draws on
 * nothing else in the graph, and its companion object is empty.
 */
package com.galrotro.android.bulkticketsale.listing.di

import com.galrotro.android.bulkticketsale.listing.view.BulkTicketSaleListingFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider

import dagger.internal.Factory

class BulkTicketSaleListingFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory :
    Factory<FeatureDependencyGraphProvider<BulkTicketSaleListingFragment.Dependencies>> {
  override fun `get`(): FeatureDependencyGraphProvider<BulkTicketSaleListingFragment.Dependencies>
      = throw NullPointerException()

  public companion object
}
