/*
 * Dagger Factory that builds the fragment feature provider and names it by the fragment class's
 * fully qualified name. get() delegates to the static companion method, which constructs a new
 * provider on each call, so nothing is cached.
 */
package com.galrotro.twofactor.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.twofactor.view.verification.TwoFactorVerificationFragment
import dagger.internal.Factory

public class TwoFactorVerificationFragment_FragmentFeatureProviderModule_ProvideTwoFactorVerificationFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
  /**
   * Star projections hide the fragment and component types, so callers of get() see only the
   * wildcard provider type.
   */
  override fun get(): FragmentFeatureProvider<*, *, *> =
      provideTwoFactorVerificationFragmentProvider()

  public companion object {
    // checkNotNull fails only if the class is local or anonymous. Here the name is
    // "com.galrotro.twofactor.view.verification.TwoFactorVerificationFragment".
    @JvmStatic
    public
        fun provideTwoFactorVerificationFragmentProvider():
        TwoFactorVerificationFragment_FragmentFeatureProviderModule_ProvideTwoFactorVerificationFragmentProvider
        =
        TwoFactorVerificationFragment_FragmentFeatureProviderModule_ProvideTwoFactorVerificationFragmentProvider(checkNotNull(TwoFactorVerificationFragment::class.qualifiedName))
  }
}
