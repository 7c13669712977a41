/*
 * Adapts the fragment's Dagger component to FragmentFeatureProvider: provideComponent pulls
 * BulkTicketSaleFragment_Component from a component provider, and provideFragment then asks that
 * component for the fragment, so the two lambdas are used in that order.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.view.BulkTicketSaleFragment
import com.galrotro.di.feature.FragmentFeatureProvider

/**
 * name is set by the caller; the module factory passes BulkTicketSaleFragment's fully qualified
 * class name.
 */
public class BulkTicketSaleFragmentFeatureProvider(
  public override val name: String,
) : FragmentFeatureProvider<BulkTicketSaleFragment, BulkTicketSaleFragment_Component, BulkTicketSaleFragment_ComponentProvider> {
  public override val provideFragment: (BulkTicketSaleFragment_Component) -> BulkTicketSaleFragment =
      { it.getFragment() }

  /**
   * Holds no state, so each call returns whatever the component provider hands back.
   */
  public override val provideComponent: (BulkTicketSaleFragment_ComponentProvider) ->
      BulkTicketSaleFragment_Component = { it.provideBulkTicketSaleFragment_Component() }
}
