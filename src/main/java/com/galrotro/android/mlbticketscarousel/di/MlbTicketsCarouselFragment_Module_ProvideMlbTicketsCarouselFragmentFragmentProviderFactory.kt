/*
 * Dagger factory for a fragment feature provider. Its get delegates to the static companion
 * function, which builds the provider from the carousel fragment's fully qualified class name.
 */
package com.galrotro.android.mlbticketscarousel.di

import com.galrotro.android.mlbticketscarousel.view.MlbTicketsCarouselFragment
import com.galrotro.di.feature.FragmentFeatureProvider
import dagger.internal.Factory

public class MlbTicketsCarouselFragment_Module_ProvideMlbTicketsCarouselFragmentFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
    /**
     * Builds a new provider on every call, with no caching.
     */
    public override fun `get`(): FragmentFeatureProvider<*, *, *> =
        provideMlbTicketsCarouselFragmentFragmentProvider()

    public companion object {
        
        // The feature provider is named after the fragment class it creates.
        @JvmStatic
        public fun
                provideMlbTicketsCarouselFragmentFragmentProvider():
                MlbTicketsCarouselFragmentFeatureProvider =
        MlbTicketsCarouselFragmentFeatureProvider(MlbTicketsCarouselFragment::class.java.name)
    }
}
