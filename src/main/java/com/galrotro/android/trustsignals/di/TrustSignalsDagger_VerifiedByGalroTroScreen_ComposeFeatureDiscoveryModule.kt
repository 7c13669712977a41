package com.galrotro.android.trustsignals.di

import com.squareup.anvil.annotations.ContributesTo

/**
 * Carries no members; its provider is ProvideVerifiedByGalroTroScreenFeatureProviderFactory in
 * this package.
 */
@ContributesTo(scope = TrustSignalsDagger::class)
@dagger.Module
public class TrustSignalsDagger_VerifiedByGalroTroScreen_ComposeFeatureDiscoveryModule
