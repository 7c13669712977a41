/*
 * Dagger Factory for the fragment feature provider binding. Both get() and the static helper build
 * a new module instance and call its provides method, so every call yields a fresh anonymous
 * provider object.
 */
package com.galrotro.twofactor.di

import com.galrotro.di.feature.FragmentFeatureProvider
import dagger.internal.Factory

public class TwoFactorAuthenticationFragment_FragmentFeatureProviderModule_ProvideTwoFactorAuthenticationFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
  override fun get(): FragmentFeatureProvider<*, *, *> =
      provideTwoFactorAuthenticationFragmentProvider()

  public companion object {
    @JvmStatic
    public fun provideTwoFactorAuthenticationFragmentProvider(): FragmentFeatureProvider<*, *, *> {
      return TwoFactorAuthenticationFragment_FragmentFeatureProviderModule()
          .provideTwoFactorAuthenticationFragmentProvider()
    }
  }
}
