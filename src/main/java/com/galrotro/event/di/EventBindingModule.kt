/*
 * Binds the event feature's interfaces to their concrete classes for the Metro graph. EventService
 * is exposed under both performer use-case interfaces, so one service type backs both, and each
 * repository interface maps to one implementation.
 */
package com.galrotro.event.di

import com.galrotro.event.core.domain.ConstructAvailableQuantitiesLogic
import com.galrotro.event.core.domain.GetEventPageForPerformer
import com.galrotro.event.core.domain.GetEventPageForPerformerNearLocation
import com.galrotro.event.core.domain.IsAipViewsEnabledLogic
import com.galrotro.event.core.repository.EventRepository
import com.galrotro.event.core.repository.UgcMetadataRepository
import com.galrotro.event.data.repository.GalroTroEventRepository
import com.galrotro.event.data.repository.UgcMetadataRepositoryImpl
import com.galrotro.event.data.service.EventService

import dev.zacsweers.metro.Provides

public class EventBindingModule {

    /**
     * This and the next binding both return an EventService, so callers of either interface reach
     * the same repository-delegating code.
     */
    @Provides
    public fun provideGetEventPageForPerformer(eventService: EventService): GetEventPageForPerformer = eventService

    @Provides
    public fun provideGetEventPageNearCoordinates(eventService: EventService): GetEventPageForPerformerNearLocation = eventService

    @Provides
    public fun provideEventRepository(repository: GalroTroEventRepository): EventRepository = repository

    @Provides
    public fun provideUgcMetadataRepository(repository: UgcMetadataRepositoryImpl): UgcMetadataRepository = repository

    /**
     * Marked internal, unlike the other bindings, so it is visible only within this Kotlin module.
     */
    @Provides
    internal fun provideIsAipViewsEnabled(impl: IsAipViewsEnabledLogic.Impl): IsAipViewsEnabledLogic = impl

    public companion object {
        /**
         * Sits in the companion so it can be called without a module instance, and builds a fresh
         * Impl on each call since it needs no injected inputs.
         */
        @Provides
        public fun provideConstructAvailableQuantitiesLogic(): ConstructAvailableQuantitiesLogic = ConstructAvailableQuantitiesLogic.Impl()
    }
}
