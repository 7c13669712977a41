package com.galrotro.android.tracking

import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.contract.GalroTroApiServices
import com.galrotro.event.data.api.galrotro.EventApi
import com.galrotro.tracking.data.bridging.LoggedOutTracking
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class TrackingModule_Companion_ProvideLoggedOutTrackingFactory : Factory<Any> {
  override fun `get`(): Any {
    throw NullPointerException()
  }

  public companion object {
    /**
     * JvmStatic lets Java callers invoke this without the companion instance. Each call builds a
     * new LoggedOutTrackingImpl from the given scheduler factory and services.
     */
    @JvmStatic
    public fun provideLoggedOutTracking(factory: RxSchedulerFactory2,
        venueApi: GalroTroApiServices.VenueService,
        performerService: GalroTroApiServices.PerformerService,
        eventService: EventApi): LoggedOutTracking =
        LoggedOutTrackingImpl(factory, venueApi, performerService, eventService)
  }
}
