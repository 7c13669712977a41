/*
 * A Dagger factory that hands out the share fragment's feature provider under the wildcard feature
 * type, so it can sit in a collection with providers for other fragments.
 */
package com.galrotro.parties.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.parties.view.PartiesShareFragment

import dagger.internal.Factory

public class PartiesShareFragment_FragmentFeatureProviderModule_ProvidePartiesShareFragmentProviderFactory : Factory<FragmentFeatureProvider<*, *, *>> {
  /**
   * Builds a new provider on every call; nothing here caches it.
   */
  public override fun `get`(): FragmentFeatureProvider<*, *, *> {
    return providePartiesShareFragmentProvider()
  }

  public companion object {
    /**
     * The name is the fragment's qualified class name, which the fragment factory looks up.
     */
    @JvmStatic
    public fun providePartiesShareFragmentProvider(): PartiesShareFragmentFeatureProvider =
        PartiesShareFragmentFeatureProvider(
      PartiesShareFragment::class.qualifiedName!!,
    )
  }
}
