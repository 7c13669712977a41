/*
 * Supplies the creation fragment provider through a Factory, and names that provider after the
 * fragment's fully qualified class name.
 */
package com.galrotro.parties.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.parties.view.PartiesCreationFragment
import dagger.internal.Factory

public class PartiesCreationFragment_Module_ProvidePartiesCreationFragmentFragmentProviderFactory :
        Factory<FragmentFeatureProvider<*, *, *>> {
  /**
   * Builds a fresh provider each time it is called.
   */
  override fun `get`(): FragmentFeatureProvider<*, *, *> {
    return providePartiesCreationFragmentFragmentProvider()
  }

  public companion object {
    @JvmStatic
    public
        fun providePartiesCreationFragmentFragmentProvider(): PartiesCreationFragmentFragmentProvider
        = PartiesCreationFragmentFragmentProvider(PartiesCreationFragment::class.java.name)
  }
}
