/*
 * Supplies the overview fragment provider through a Factory, and names that provider after the
 * fragment's fully qualified class name.
 */
package com.galrotro.parties.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.parties.view.PartiesOverviewFragment
import dagger.internal.Factory

public class PartiesOverviewFragment_Module_ProvidePartiesOverviewFragmentFragmentProviderFactory :
        Factory<FragmentFeatureProvider<*, *, *>> {
  /**
   * Builds a fresh provider each time it is called.
   */
  override fun `get`(): FragmentFeatureProvider<*, *, *> {
    return providePartiesOverviewFragmentFragmentProvider()
  }

  public companion object {
    @JvmStatic
    public
        fun providePartiesOverviewFragmentFragmentProvider(): PartiesOverviewFragmentFragmentProvider
        = PartiesOverviewFragmentFragmentProvider(PartiesOverviewFragment::class.java.name)
  }
}
