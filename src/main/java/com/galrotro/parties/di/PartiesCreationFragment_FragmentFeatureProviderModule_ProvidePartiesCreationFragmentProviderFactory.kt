/*
 * Dagger Factory that supplies the creation fragment's feature provider as a wildcard
 * FragmentFeatureProvider. Both get and the static method build a new provider on each call.
 */
package com.galrotro.parties.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.parties.view.PartiesCreationFragment

import dagger.internal.Factory

public class PartiesCreationFragment_FragmentFeatureProviderModule_ProvidePartiesCreationFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
  public override fun `get`(): FragmentFeatureProvider<*, *, *> {
    return providePartiesCreationFragmentProvider()
  }

  public companion object {
    @JvmStatic
    public fun providePartiesCreationFragmentProvider():
        PartiesCreationFragment_FragmentFeatureProviderModule_PartiesCreationFragmentProvider {
      // qualifiedName is null for local or anonymous classes, and toString then yields the text
      // "null" instead of failing.
      return PartiesCreationFragment_FragmentFeatureProviderModule_PartiesCreationFragmentProvider(
          name = PartiesCreationFragment::class.qualifiedName.toString())
    }
  }
}
