/*
 * Registers TrackingService as the provider for every use-case interface listed here and binds the
 * three repository interfaces to their GalroTro implementations. Each provider only upcasts its
 * parameter, so asking for any of these interfaces yields a TrackingService. That service's
 * constructor in turn needs the repository bindings below. Those bindings must stay on the
 * GalroTro types because TrackingService casts back to them.
 */
package com.galrotro.tracking.di

import com.galrotro.tracking.core.domain.ObserveEventTrackingStatus
import com.galrotro.tracking.core.domain.ObservePerformerTrackingStatus
import com.galrotro.tracking.core.domain.ObserveTrackedEvents
import com.galrotro.tracking.core.domain.ObserveTrackedPerformers
import com.galrotro.tracking.core.domain.ObserveTrackedVenues
import com.galrotro.tracking.core.domain.ObserveVenueTrackingStatus
import com.galrotro.tracking.core.domain.SetEventTracking
import com.galrotro.tracking.core.domain.SetPerformerTracking
import com.galrotro.tracking.core.domain.ToggleEventTracking
import com.galrotro.tracking.core.domain.TogglePerformerTracking
import com.galrotro.tracking.core.domain.ToggleVenueTracking
import com.galrotro.tracking.core.domain.TrackEvent
import com.galrotro.tracking.core.domain.TrackPerformer
import com.galrotro.tracking.core.domain.TrackVenue
import com.galrotro.tracking.core.domain.UntrackEvent
import com.galrotro.tracking.core.domain.UntrackPerformer
import com.galrotro.tracking.core.domain.UntrackVenue
import com.galrotro.tracking.core.repository.EventTrackingRepository
import com.galrotro.tracking.core.repository.PerformerTrackingRepository
import com.galrotro.tracking.core.repository.VenueTrackingRepository
import com.galrotro.tracking.data.repository.GalroTroEventTrackingRepository
import com.galrotro.tracking.data.repository.GalroTroPerformerTrackingRepository
import com.galrotro.tracking.data.repository.GalroTroVenueTrackingRepository
import com.galrotro.tracking.data.service.TrackingService

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provides

@BindingContainer
class TrackingBindingModule {
    /**
     * Each provider returns the service unchanged but typed as the narrower interface, so callers
     * see only the methods that interface declares.
     */
    @Provides
    fun provideObservePerformerTrackingStatus(service: TrackingService): ObservePerformerTrackingStatus = service

    @Provides
    fun provideObserveTrackedPerformers(service: TrackingService): ObserveTrackedPerformers = service

    @Provides
    fun provideTrackPerformer(service: TrackingService): TrackPerformer = service

    @Provides
    fun provideUntrackPerformer(service: TrackingService): UntrackPerformer = service

    /**
     * The venue tracking interfaces also resolve to TrackingService rather than to a
     * venue-specific type.
     */
    @Provides
    fun provideTrackVenue(service: TrackingService): TrackVenue = service

    @Provides
    fun provideUntrackVenue(service: TrackingService): UntrackVenue = service

    @Provides
    fun provideObserveVenueTrackingStatus(service: TrackingService): ObserveVenueTrackingStatus = service

    @Provides
    fun provideTrackEvent(service: TrackingService): TrackEvent = service

    @Provides
    fun provideUntrackEvent(service: TrackingService): UntrackEvent = service

    /**
     * The event observation interfaces come from the same TrackingService type as the write
     * interfaces, so reads and writes go through the same injected repositories.
     */
    @Provides
    fun provideObserveEventTrackingStatus(service: TrackingService): ObserveEventTrackingStatus = service

    @Provides
    fun provideObserveTrackedEvents(service: TrackingService): ObserveTrackedEvents = service

    @Provides
    fun provideObserveTrackedVenues(service: TrackingService): ObserveTrackedVenues = service

    /**
     * TrackingService casts this repository to GalroTroPerformerTrackingRepository to reach its
     * handler. Binding another implementation makes setPerformerTracking throw ClassCastException
     * and trackPerformer fail the same way.
     */
    @Provides
    fun providePerformerTrackingRepository(repository: GalroTroPerformerTrackingRepository): PerformerTrackingRepository = repository

    /**
     * Binds the venue repository interface to its GalroTro implementation, following the same
     * pattern as the other two repositories.
     */
    @Provides
    fun provideVenueTrackingRepository(repository: GalroTroVenueTrackingRepository): VenueTrackingRepository = repository

    /**
     * The toggle interfaces for performers, venues and events all resolve to TrackingService too.
     */
    @Provides
    fun provideTogglePerformerTracking(service: TrackingService): TogglePerformerTracking = service

    @Provides
    fun provideToggleVenueTracking(service: TrackingService): ToggleVenueTracking = service

    /**
     * setEventTracking casts this repository to GalroTroEventTrackingRepository. Changing the
     * bound implementation makes that call throw ClassCastException.
     */
    @Provides
    fun provideEventTrackingRepository(repository: GalroTroEventTrackingRepository): EventTrackingRepository = repository

    @Provides
    fun provideToggleEventTracking(service: TrackingService): ToggleEventTracking = service

    /**
     * SetPerformerTracking and SetEventTracking resolve to TrackingService, whose
     * setPerformerTracking and setEventTracking methods rely on the GalroTro repository bindings
     * above.
     */
    @Provides
    fun provideSetPerformerTracking(service: TrackingService): SetPerformerTracking = service

    /**
     * Like every other use-case binding here, this one needs TrackingService to be constructible
     * from the repository bindings in this container.
     */
    @Provides
    fun provideSetEventTracking(service: TrackingService): SetEventTracking = service
}
