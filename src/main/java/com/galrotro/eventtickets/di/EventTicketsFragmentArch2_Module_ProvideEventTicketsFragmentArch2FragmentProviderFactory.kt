/*
 * Dagger factory for the EventTicketsFragmentArch2 fragment provider; get delegates to the static
 * method, which builds a provider named after the fragment's fully qualified class name.
 */
package com.galrotro.eventtickets.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.eventtickets.view.EventTicketsFragmentArch2

import dagger.internal.Factory

class EventTicketsFragmentArch2_Module_ProvideEventTicketsFragmentArch2FragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
    override fun `get`(): FragmentFeatureProvider<*, *, *> =
        provideEventTicketsFragmentArch2FragmentProvider()

    companion object {
        // Each call returns a new provider; qualifiedName is null only for local or anonymous
        // classes, so the !! holds for this named class.
        @JvmStatic
        fun provideEventTicketsFragmentArch2FragmentProvider(): EventTicketsFragmentArch2FragmentProvider =
            EventTicketsFragmentArch2FragmentProvider(EventTicketsFragmentArch2::class.qualifiedName!!)
    }
}
