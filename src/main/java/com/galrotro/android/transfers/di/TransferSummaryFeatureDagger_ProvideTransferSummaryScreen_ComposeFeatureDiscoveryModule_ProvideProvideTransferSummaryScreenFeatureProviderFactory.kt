/*
 * Supplies the transfer summary screen's feature provider to Dagger: get() delegates to the static
 * companion builder, which names a new TransferSummaryScreenFeatureProvider after
 * TransferSummaryPresentation's fully qualified class name.
 */
package com.galrotro.android.transfers.di

import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryPresentation
import com.galrotro.di.feature.ComposeFeatureProvider

import dagger.internal.Factory

public class TransferSummaryFeatureDagger_ProvideTransferSummaryScreen_ComposeFeatureDiscoveryModule_ProvideProvideTransferSummaryScreenFeatureProviderFactory : Factory<ComposeFeatureProvider<*, *, out Any>> {
  public override fun `get`(): ComposeFeatureProvider<*, *, out Any> =
      provideProvideTransferSummaryScreenFeatureProvider()

  public companion object {
    // JvmStatic lets callers build the provider without a factory instance, and the !! holds
    // because qualifiedName is null only for local or anonymous classes.
    @JvmStatic
    public fun provideProvideTransferSummaryScreenFeatureProvider(): TransferSummaryScreenFeatureProvider =
        TransferSummaryScreenFeatureProvider(TransferSummaryPresentation::class.qualifiedName!!)
  }
}
