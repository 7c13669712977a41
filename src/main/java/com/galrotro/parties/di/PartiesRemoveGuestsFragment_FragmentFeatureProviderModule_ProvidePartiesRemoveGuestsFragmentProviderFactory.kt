/*
 * Dagger factory for the remove-guests FragmentFeatureProvider. get() delegates to the static
 * method, which builds a new provider on every call.
 */
package com.galrotro.parties.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.parties.view.PartiesRemoveGuestsFragment
import dagger.internal.Factory

public class PartiesRemoveGuestsFragment_FragmentFeatureProviderModule_ProvidePartiesRemoveGuestsFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
  override fun `get`(): FragmentFeatureProvider<*, *, *> = providePartiesRemoveGuestsFragmentProvider()

  public companion object {
    // @JvmStatic lets Java and generated Dagger code call this as a static method on the factory
    // class.
    @JvmStatic
    public fun providePartiesRemoveGuestsFragmentProvider(): PartiesRemoveGuestsFragmentFragmentFeatureProvider {
      val name = PartiesRemoveGuestsFragment::class.qualifiedName!!
      return PartiesRemoveGuestsFragmentFragmentFeatureProvider(name)
    }
  }
}
