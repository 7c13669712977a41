/*
 * Contributes to TrustSignalsDagger a one-method fun interface returning the buyer guarantee
 * screen's feature component, which BuyerGuaranteeScreenFeatureProvider.provideComponent calls.
 */
package com.galrotro.android.trustsignals.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(
  scope = TrustSignalsDagger::class,
)
public fun interface TrustSignalsDagger_BuyerGuaranteeScreen_FeatureComponentProvider {
  public fun provideTrustSignalsDagger_BuyerGuaranteeScreen_FeatureComponent(): TrustSignalsDagger_BuyerGuaranteeScreen_FeatureComponent
}
