/*
 * A Dagger factory for the performer screen's feature provider. get returns it typed only as a
 * FragmentFeatureProvider with wildcard arguments, and each call creates a new
 * PerformerFragmentProvider named by PerformerFragment's fully qualified class name.
 */
package com.galrotro.performer.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.performer.view.fragment.PerformerFragment

import dagger.internal.Factory

public class PerformerFragment_Module_ProvidePerformerFragmentFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
    override fun `get`(): FragmentFeatureProvider<*, *, *> =
            providePerformerFragmentFragmentProvider()

    public companion object {
        @JvmStatic
        public fun providePerformerFragmentFragmentProvider(): PerformerFragmentProvider =
                PerformerFragmentProvider(PerformerFragment::class.java.name)
    }
}
