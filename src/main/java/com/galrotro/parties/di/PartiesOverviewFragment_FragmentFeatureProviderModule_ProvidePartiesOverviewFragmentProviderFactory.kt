package com.galrotro.parties.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.parties.view.PartiesOverviewFragment
import dagger.internal.Factory

public class PartiesOverviewFragment_FragmentFeatureProviderModule_ProvidePartiesOverviewFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
  /**
   * Each call builds a new provider instance; nothing is cached here.
   */
  override fun `get`(): FragmentFeatureProvider<*, *, *> = providePartiesOverviewFragmentProvider()

  public companion object {
    @JvmStatic
    public fun providePartiesOverviewFragmentProvider(): PartiesOverviewFragmentFragmentFeatureProvider {
      // The name is the fragment's fully qualified class name,
      // "com.galrotro.parties.view.PartiesOverviewFragment". qualifiedName is null only for local
      // or anonymous classes, which `!!` would turn into an exception.
      val name = PartiesOverviewFragment::class.qualifiedName!!
      return PartiesOverviewFragmentFragmentFeatureProvider(name)
    }
  }
}
