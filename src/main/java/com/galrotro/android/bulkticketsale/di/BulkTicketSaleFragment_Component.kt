/*
 * A Dagger subcomponent for FeatureScope that Anvil merges with the interfaces and modules
 * contributed to that scope, and that hands out the BulkTicketSaleFragment it builds.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.view.BulkTicketSaleFragment
import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.MergeSubcomponent

import dagger.Subcomponent

@FeatureScope
@MergeSubcomponent(scope = FeatureScope::class)
public interface BulkTicketSaleFragment_Component {
  public fun getFragment(): BulkTicketSaleFragment
}
