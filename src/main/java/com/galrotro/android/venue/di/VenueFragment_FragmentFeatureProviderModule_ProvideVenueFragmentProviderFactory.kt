/*
 * Dagger factory that supplies the venue fragment's feature provider, keyed by the fully qualified
 * class name of VenueFragment; both get and the static method build a new provider on each call.
 */
package com.galrotro.android.venue.di

import com.galrotro.android.venue.view.fragment.VenueFragment
import com.galrotro.di.feature.FragmentFeatureProvider
import dagger.internal.Factory
import dagger.internal.Preconditions

class VenueFragment_FragmentFeatureProviderModule_ProvideVenueFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {

    override fun get(): FragmentFeatureProvider<*, *, *> = provideVenueFragmentProvider()

    companion object {
        @JvmStatic
        fun provideVenueFragmentProvider(): FragmentFeatureProvider<*, *, *> {
            // The !! throws if the class has no qualified name, while checkNotNull only checks a
            // constructor result, which Kotlin never makes null.
            return Preconditions.checkNotNull(
                VenueFragmentFeatureProvider(VenueFragment::class.qualifiedName!!)
            )
        }
    }
}
