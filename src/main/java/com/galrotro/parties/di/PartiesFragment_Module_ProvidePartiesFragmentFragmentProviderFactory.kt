/*
 * Dagger factory for the FragmentFeatureProvider binding. get forwards to the companion, which
 * calls PartiesFragment_Module, so each call yields a new provider object.
 */
package com.galrotro.parties.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.parties.view.PartiesFragment
import dagger.internal.Factory

public class PartiesFragment_Module_ProvidePartiesFragmentFragmentProviderFactory : Factory<FragmentFeatureProvider<PartiesFragment, PartiesFragment_Component, PartiesFragment_ComponentProvider>> {
  override fun `get`(): FragmentFeatureProvider<PartiesFragment, PartiesFragment_Component,
      PartiesFragment_ComponentProvider>  = providePartiesFragmentFragmentProvider()

  public companion object {
    // JvmStatic lets Java code call this as a static method on the factory class.
    @JvmStatic
    public fun providePartiesFragmentFragmentProvider():
        FragmentFeatureProvider<PartiesFragment, PartiesFragment_Component,
        PartiesFragment_ComponentProvider> =
        PartiesFragment_Module.providePartiesFragmentFragmentProvider()
  }
}
