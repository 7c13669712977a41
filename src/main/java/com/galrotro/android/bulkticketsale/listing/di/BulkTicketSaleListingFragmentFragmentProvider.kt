/*
 * Adapts BulkTicketSaleListingFragment to the FragmentFeatureProvider contract through two lambdas
 * whose types chain together. provideComponent asks a
 * BulkTicketSaleListingFragment_ComponentProvider for the fragment subcomponent, and
 * provideFragment reads the fragment property from that subcomponent. The caller supplies name,
 * and the module factory passes the fragment's qualified class name.
 */
package com.galrotro.android.bulkticketsale.listing.di

import com.galrotro.android.bulkticketsale.listing.view.BulkTicketSaleListingFragment
import com.galrotro.di.feature.FragmentFeatureProvider

public class BulkTicketSaleListingFragmentFragmentProvider(
  override val name: String,
) : FragmentFeatureProvider<BulkTicketSaleListingFragment,
      BulkTicketSaleListingFragment_Component,
      BulkTicketSaleListingFragment_ComponentProvider> {
  override val provideFragment: (BulkTicketSaleListingFragment_Component) ->
      BulkTicketSaleListingFragment = { it.fragment }

  override val provideComponent: (BulkTicketSaleListingFragment_ComponentProvider) ->
      BulkTicketSaleListingFragment_Component =
        { it.provideBulkTicketSaleListingFragment_Component() }
}
