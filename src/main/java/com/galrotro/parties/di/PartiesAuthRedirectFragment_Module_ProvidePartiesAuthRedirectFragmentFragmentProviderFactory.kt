/*
 * Supplies the auth redirect fragment provider through a Factory, and names that provider after
 * the fragment's fully qualified class name.
 */
package com.galrotro.parties.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.parties.view.PartiesAuthRedirectFragment
import dagger.internal.Factory

public class PartiesAuthRedirectFragment_Module_ProvidePartiesAuthRedirectFragmentFragmentProviderFactory :
        Factory<FragmentFeatureProvider<*, *, *>> {
  /**
   * Returns a new provider on every call; nothing is cached.
   */
  override fun `get`(): FragmentFeatureProvider<*, *, *> {
    return providePartiesAuthRedirectFragmentFragmentProvider()
  }

  public companion object {
    @JvmStatic
    public
        fun providePartiesAuthRedirectFragmentFragmentProvider(): PartiesAuthRedirectFragmentFragmentProvider
        = PartiesAuthRedirectFragmentFragmentProvider(PartiesAuthRedirectFragment::class.java.name)
  }
}
