/*
 * A Dagger factory that yields the debug taxonomy fragment's feature provider; get delegates to a
 * static builder that makes a new provider on every call.
 */
package com.galrotro.android.taxonomy.di

import com.galrotro.android.taxonomy.view.DebugTaxonomyFragment
import com.galrotro.di.feature.FragmentFeatureProvider

import dagger.internal.Factory

class DebugTaxonomyFragment_Module_ProvideDebugTaxonomyFragmentFragmentProviderFactory : Factory<FragmentFeatureProvider<*, *, *>> {

    override fun `get`(): FragmentFeatureProvider<*, *, *> = provideDebugTaxonomyFragmentFragmentProvider()

    companion object {

        @JvmStatic
        fun provideDebugTaxonomyFragmentFragmentProvider(): DebugTaxonomyFragmentFeatureProvider =
            DebugTaxonomyFragmentFeatureProvider(
                    name = DebugTaxonomyFragment::class.java.name
            )
    }
}
