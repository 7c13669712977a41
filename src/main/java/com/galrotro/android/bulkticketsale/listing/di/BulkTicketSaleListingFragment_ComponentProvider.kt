/*
 * Contributes to FeatureScope the accessor that yields BulkTicketSaleListingFragment_Component,
 * which the fragment provider's provideComponent lambda calls.
 */
package com.galrotro.android.bulkticketsale.listing.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(FeatureScope::class)
interface BulkTicketSaleListingFragment_ComponentProvider {
  fun provideBulkTicketSaleListingFragment_Component(): BulkTicketSaleListingFragment_Component
}
