/*
 * Exposes the remove-guests fragment provider as a Dagger Factory whose type is the wildcard
 * FragmentFeatureProvider, so the same factory type serves any fragment, component and provider
 * types.
 */
package com.galrotro.parties.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.parties.view.PartiesRemoveGuestsFragment
import dagger.internal.Factory

public class PartiesRemoveGuestsFragment_Module_ProvidePartiesRemoveGuestsFragmentFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
    /**
     * Each call constructs a fresh provider through the static function, so the factory keeps no
     * state between calls.
     */
    public override fun get(): FragmentFeatureProvider<*, *, *> =
        providePartiesRemoveGuestsFragmentFragmentProvider()

    public companion object {
        // The provider is registered under the fragment's class name.
        @JvmStatic
        public fun providePartiesRemoveGuestsFragmentFragmentProvider():
            PartiesRemoveGuestsFragmentFragmentProvider =
            PartiesRemoveGuestsFragmentFragmentProvider(PartiesRemoveGuestsFragment::class.java.name)
    }
}
