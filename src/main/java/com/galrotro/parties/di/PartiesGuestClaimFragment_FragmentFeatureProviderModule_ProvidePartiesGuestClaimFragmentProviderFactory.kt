/*
 * Dagger Factory that supplies the guest-claim fragment's feature provider as a wildcard
 * FragmentFeatureProvider. get delegates to the static method, which builds a new provider on
 * every call.
 */
package com.galrotro.parties.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.parties.view.PartiesGuestClaimFragment

import dagger.internal.Factory

public class PartiesGuestClaimFragment_FragmentFeatureProviderModule_ProvidePartiesGuestClaimFragmentProviderFactory
    : Factory<FragmentFeatureProvider<*, *, *>> {
  public override fun `get`(): FragmentFeatureProvider<*, *, *> {
    return providePartiesGuestClaimFragmentProvider()
  }

  public companion object {
    @JvmStatic
    public fun providePartiesGuestClaimFragmentProvider():
        PartiesGuestClaimFragment_FragmentFeatureProviderModule_PartiesGuestClaimFragmentProvider {
      // For a local or anonymous class, qualifiedName is null and toString yields the text "null"
      // rather than throwing.
      return PartiesGuestClaimFragment_FragmentFeatureProviderModule_PartiesGuestClaimFragmentProvider(name
          = PartiesGuestClaimFragment::class.qualifiedName.toString())
    }
  }
}
