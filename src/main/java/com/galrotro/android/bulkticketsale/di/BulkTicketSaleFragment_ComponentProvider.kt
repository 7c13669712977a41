/*
 * An accessor, merged into FeatureScope components by Anvil, that creates
 * BulkTicketSaleFragment_Component; provideComponent in BulkTicketSaleFragmentFeatureProvider
 * calls it.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(FeatureScope::class)
public interface BulkTicketSaleFragment_ComponentProvider {
  public fun provideBulkTicketSaleFragment_Component(): BulkTicketSaleFragment_Component
}
