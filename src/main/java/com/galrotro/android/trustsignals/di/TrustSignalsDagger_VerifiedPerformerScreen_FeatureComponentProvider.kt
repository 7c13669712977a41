/*
 * Declares a single accessor for the verified-performer screen's feature component, called from
 * the feature provider's provideComponent lambda.
 */
package com.galrotro.android.trustsignals.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(
  scope = TrustSignalsDagger::class,
)
public interface TrustSignalsDagger_VerifiedPerformerScreen_FeatureComponentProvider {
    public fun provideTrustSignalsDagger_VerifiedPerformerScreen_FeatureComponent(): TrustSignalsDagger_VerifiedPerformerScreen_FeatureComponent
}
