/*
 * Declares one function that returns the verified-by screen's feature component, and the feature
 * provider's provideComponent lambda calls it.
 */
package com.galrotro.android.trustsignals.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(
  scope = TrustSignalsDagger::class,
)
public interface TrustSignalsDagger_VerifiedByGalroTroScreen_FeatureComponentProvider {
    public fun provideTrustSignalsDagger_VerifiedByGalroTroScreen_FeatureComponent(): TrustSignalsDagger_VerifiedByGalroTroScreen_FeatureComponent
}
