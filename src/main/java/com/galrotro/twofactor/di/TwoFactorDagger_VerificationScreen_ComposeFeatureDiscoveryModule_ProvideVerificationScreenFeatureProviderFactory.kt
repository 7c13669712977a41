package com.galrotro.twofactor.di

import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.twofactor.presentation.verification.TwoFactorVerificationPresentation
import dagger.internal.Factory

public class TwoFactorDagger_VerificationScreen_ComposeFeatureDiscoveryModule_ProvideVerificationScreenFeatureProviderFactory :
    Factory<ComposeFeatureProvider<*, *, *>> {
  /**
   * Each call builds a new provider instance, so nothing is cached between calls.
   */
  override fun get(): ComposeFeatureProvider<*, *, *> = provideVerificationScreenFeatureProvider()

  public companion object {
    // Kotlin returns null from qualifiedName only for local or anonymous classes, and checkNotNull
    // turns that into an exception. Here the name is
    // "com.galrotro.twofactor.presentation.verification.TwoFactorVerificationPresentation".
    @JvmStatic
    public fun provideVerificationScreenFeatureProvider():
        TwoFactorDagger_VerificationScreen_ComposeFeatureDiscoveryModule_ProvideVerificationScreenFeatureProvider
        =
        TwoFactorDagger_VerificationScreen_ComposeFeatureDiscoveryModule_ProvideVerificationScreenFeatureProvider(checkNotNull(TwoFactorVerificationPresentation::class.qualifiedName))
  }
}
