/*
 * Dagger Factory declared to supply GalroTroVenueApi; it keeps no state and has an empty companion
 * object.
 */
package com.galrotro.android.venue.di

import com.galrotro.android.venue.data.api.GalroTroVenueApi

import dagger.internal.Factory

class VenueBindingModule_Companion_ProvideVenueApiFactory : Factory<GalroTroVenueApi> {
    override fun get(): GalroTroVenueApi {
        throw NullPointerException()
    }

    companion object
}
