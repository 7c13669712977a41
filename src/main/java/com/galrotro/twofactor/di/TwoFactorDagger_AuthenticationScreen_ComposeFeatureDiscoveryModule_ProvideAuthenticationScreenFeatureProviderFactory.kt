/*
 * Dagger Factory for the compose feature provider binding. Both get() and the static helper create
 * a new discovery module and call its provides method, returning a fresh anonymous provider on
 * every call.
 */
package com.galrotro.twofactor.di

import com.galrotro.di.feature.ComposeFeatureProvider
import dagger.internal.Factory

public class TwoFactorDagger_AuthenticationScreen_ComposeFeatureDiscoveryModule_ProvideAuthenticationScreenFeatureProviderFactory :
    Factory<ComposeFeatureProvider<*, *, *>> {
  override fun get(): ComposeFeatureProvider<*, *, *> =
      provideAuthenticationScreenFeatureProvider()

  public companion object {
    @JvmStatic
    public fun provideAuthenticationScreenFeatureProvider(): ComposeFeatureProvider<*, *, *> {
      return TwoFactorDagger_AuthenticationScreen_ComposeFeatureDiscoveryModule()
          .provideAuthenticationScreenFeatureProvider()
    }
  }
}
