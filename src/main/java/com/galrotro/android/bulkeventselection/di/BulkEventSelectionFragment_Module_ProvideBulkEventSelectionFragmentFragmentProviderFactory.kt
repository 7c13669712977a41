/*
 * Dagger Factory whose get() delegates to the static companion function, which builds a new
 * BulkEventSelectionFragmentFeatureProvider on every call and returns it as a wildcard-typed
 * FragmentFeatureProvider.
 */
package com.galrotro.android.bulkeventselection.di

import com.galrotro.android.bulkeventselection.view.BulkEventSelectionFragment
import com.galrotro.di.feature.FragmentFeatureProvider
import dagger.internal.Factory

@Suppress(
    "ktlint:standard:no-blank-line-before-rbrace",
)
internal class BulkEventSelectionFragment_Module_ProvideBulkEventSelectionFragmentFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
    override fun get(): FragmentFeatureProvider<*, *, *> =
        provideBulkEventSelectionFragmentFragmentProvider()

    public companion object {
        // The provider is registered under the fragment's class name.
        @JvmStatic
        public fun provideBulkEventSelectionFragmentFragmentProvider(): FragmentFeatureProvider<*, *, *> =
            checkNotNull(BulkEventSelectionFragmentFeatureProvider(BulkEventSelectionFragment::class.java.name))
    }
}
