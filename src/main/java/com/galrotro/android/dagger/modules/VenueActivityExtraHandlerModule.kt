/*
 * Binds VenueExtraHandler to a VenueActivityVenueExtraHandler. It is built from the Intent given
 * to the module's constructor, plus the venue service and scheduler factory taken from the graph.
 */
package com.galrotro.android.dagger.modules

import android.content.Intent
import com.galrotro.android.navigation.VenueActivityVenueExtraHandler
import com.galrotro.android.navigation.VenueExtraHandler
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.contract.GalroTroApiServices

import dagger.Module
import dagger.Provides

@Module
class VenueActivityExtraHandlerModule(val intent: Intent) {
    /**
     * This method has no scope annotation, so each request builds a new handler around the same
     * intent.
     */
    @Provides
    fun provideEventExtraHandler(
        venueService: GalroTroApiServices.VenueService,
        rxSchedulers: RxSchedulerFactory2,
    ): VenueExtraHandler = VenueActivityVenueExtraHandler(intent, venueService, rxSchedulers)
}
