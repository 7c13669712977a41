/*
 * Empty module that Anvil merges into TrustSignalsDagger, and it declares no provider methods
 * itself.
 */
package com.galrotro.android.trustsignals.di

import com.squareup.anvil.annotations.ContributesTo

import dagger.Module

@ContributesTo(
    scope = TrustSignalsDagger::class
)
@Module
public class TrustSignalsDagger_BuyerGuaranteeScreen_ComposeFeatureDiscoveryModule
