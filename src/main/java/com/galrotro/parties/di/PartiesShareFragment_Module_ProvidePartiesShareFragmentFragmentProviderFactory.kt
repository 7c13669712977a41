/*
 * Wraps the share fragment provider in a Dagger Factory typed to the wildcard
 * FragmentFeatureProvider, so it shares one factory type with providers for other fragments.
 */
package com.galrotro.parties.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.parties.view.PartiesShareFragment
import dagger.internal.Factory

public class PartiesShareFragment_Module_ProvidePartiesShareFragmentFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
    /**
     * A new provider object is built on every call; no instance is cached.
     */
    public override fun get(): FragmentFeatureProvider<*, *, *> =
        providePartiesShareFragmentFragmentProvider()

    public companion object {
        // The provider is registered under the fragment's class name.
        @JvmStatic
        public fun providePartiesShareFragmentFragmentProvider():
            PartiesShareFragmentFragmentProvider =
            PartiesShareFragmentFragmentProvider(PartiesShareFragment::class.java.name)
    }
}
