package com.galrotro.eventtickets.di

import com.galrotro.di.ApplicationScope
import com.galrotro.eventtickets.core.logic.ObserveEventTicketsLogic
import com.galrotro.eventtickets.core.logic.RefreshEventTicketsLogic
import com.galrotro.eventtickets.core.logic.SortEventTicketMetaFieldsLogic
import com.galrotro.eventtickets.core.repository.EventTicketsRepository
import com.galrotro.eventtickets.core.repository.PostPurchaseAcknowledgementRepository
import com.galrotro.eventtickets.data.repository.EventTicketsRepositoryImpl
import com.galrotro.eventtickets.data.repository.InMemoryPostPurchaseAcknowledgementRepository
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn

/**
 * This module is used to bind event tickets related components at application level.
 */
@BindingContainer
class EventTicketsApplicationBindingModule {

    /**
     * Every EventTicketsRepository request gets the same EventTicketsRepositoryImpl for the whole
     * application scope.
     */
    @Provides
    @SingleIn(ApplicationScope::class)
    fun provideEventTicketsRepository(repository: EventTicketsRepositoryImpl): EventTicketsRepository = repository

    @Provides
    @SingleIn(ApplicationScope::class)
    fun provideObserveEventTicketsLogic(logic: ObserveEventTicketsLogic.Impl): ObserveEventTicketsLogic = logic

    /**
     * Constructed here with no arguments instead of injected, but still one instance per
     * application scope.
     */
    @Provides
    @SingleIn(ApplicationScope::class)
    fun provideSortEventTicketMetaFieldsLogic(): SortEventTicketMetaFieldsLogic = SortEventTicketMetaFieldsLogic.Impl()

    @Provides
    @SingleIn(ApplicationScope::class)
    fun provideRefreshEventTicketsLogic(logic: RefreshEventTicketsLogic.Impl): RefreshEventTicketsLogic = logic

    /**
     * One instance per application scope, so the acknowledgements it holds are shared by every
     * screen in that scope.
     */
    @Provides
    @SingleIn(ApplicationScope::class)
    fun providePostPurchaseAcknowledgementRepository(): PostPurchaseAcknowledgementRepository = InMemoryPostPurchaseAcknowledgementRepository()
}
