/*
 * Supplies the bulk ticket sale screen to the Compose feature system as a ComposeFeatureProvider.
 * get() delegates to the static companion function, so the instance and Java callers share one
 * path. Each call constructs a new BulkTicketSaleScreenFeatureProvider, named by
 * BulkTicketSalePresentation's fully qualified class name. No instance is cached between calls.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSalePresentation
import com.galrotro.di.feature.ComposeFeatureProvider
import dagger.internal.Factory

public class BulkTicketSaleFeatureDagger_ProvideBulkTicketSaleScreen_ComposeFeatureDiscoveryModule_ProvideProvideBulkTicketSaleScreenFeatureProviderFactory :
    Factory<ComposeFeatureProvider<*, *, *>> {
  override fun get(): ComposeFeatureProvider<*, *, *> = provideProvideBulkTicketSaleScreenFeatureProvider()

  public companion object {
    @JvmStatic
    public
        fun provideProvideBulkTicketSaleScreenFeatureProvider():
        BulkTicketSaleScreenFeatureProvider =
        BulkTicketSaleScreenFeatureProvider(BulkTicketSalePresentation::class.qualifiedName!!)
  }
}
