/*
 * Contributes to AppScope an accessor for the screen's feature component.
 * BulkTicketSaleScreenFeatureProvider.provideComponent calls this accessor to obtain the
 * component, so renaming it means updating that lambda too.
 */
package com.galrotro.android.bulkticketsale.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
public interface BulkTicketSaleFeatureDagger_ProvideBulkTicketSaleScreen_FeatureComponentProvider {
  public fun provideBulkTicketSaleFeatureDagger_ProvideBulkTicketSaleScreen_FeatureComponent():
      BulkTicketSaleFeatureDagger_ProvideBulkTicketSaleScreen_FeatureComponent
}
