/*
 * Contributes to the TransferSummaryFeatureDagger scope, through Anvil, a single-method interface
 * whose one call returns the transfer summary screen's feature component.
 */
package com.galrotro.android.transfers.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(
  scope = TransferSummaryFeatureDagger::class,
)
public fun interface TransferSummaryFeatureDagger_ProvideTransferSummaryScreen_FeatureComponentProvider {
  public fun provideTransferSummaryFeatureDagger_ProvideTransferSummaryScreen_FeatureComponent(): TransferSummaryFeatureDagger_ProvideTransferSummaryScreen_FeatureComponent
}
