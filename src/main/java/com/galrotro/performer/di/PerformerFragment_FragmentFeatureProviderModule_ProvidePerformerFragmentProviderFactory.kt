/*
 * Creates the FragmentFeatureProvider for PerformerFragment. get() forwards to the static
 * companion function, which builds a PerformerFragmentFeatureProvider keyed by the fragment's
 * class name and returns it under a wildcard type.
 */
package com.galrotro.performer.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.performer.view.fragment.PerformerFragment

import dagger.internal.Factory

public class PerformerFragment_FragmentFeatureProviderModule_ProvidePerformerFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
  override fun get(): FragmentFeatureProvider<*, *, *> = providePerformerFragmentProvider()

  public companion object {
    // Name is PerformerFragment's class name,
    // com.galrotro.performer.view.fragment.PerformerFragment; each call builds a new provider.
    @JvmStatic
    public fun providePerformerFragmentProvider(): PerformerFragmentFeatureProvider =
        PerformerFragmentFeatureProvider(
            name = PerformerFragment::class.java.name,
          )
  }
}
