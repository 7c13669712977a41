/*
 * Declares the FeatureScope subcomponent that exposes the BulkTicketSaleListingFragment instance.
 * Anvil merges FeatureScope contributions into it, and the fragment provider's provideFragment
 * lambda reads its fragment property.
 */
package com.galrotro.android.bulkticketsale.listing.di

import com.galrotro.android.bulkticketsale.listing.view.BulkTicketSaleListingFragment
import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.MergeSubcomponent

import dagger.Subcomponent

@FeatureScope
@MergeSubcomponent(scope = FeatureScope::class)
interface BulkTicketSaleListingFragment_Component {
  val fragment: BulkTicketSaleListingFragment
}
