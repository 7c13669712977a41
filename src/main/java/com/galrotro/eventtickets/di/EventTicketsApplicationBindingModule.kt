/*
 * Binds the event-ticket interfaces to their implementations for the application-level Metro
 * graph. Each @Provides method is scoped with @SingleIn(ApplicationScope::class), so the graph
 * holds one instance per application scope. The nested Provider classes do no caching of their
 * own: each invoke calls the matching provide method again. Providers that take injected arguments
 * read them from Provider fields on every call. Providers that take none build a fresh module to
 * call.
 */
package com.galrotro.eventtickets.di

import com.galrotro.android.di.application.ApplicationScope
import com.galrotro.eventtickets.core.logic.ObserveEventTicketsLogic
import com.galrotro.eventtickets.core.logic.RefreshEventTicketsLogic
import com.galrotro.eventtickets.core.logic.SortEventTicketMetaFieldsLogic
import com.galrotro.eventtickets.core.repository.EventTicketsRepository
import com.galrotro.eventtickets.core.repository.PostPurchaseAcknowledgementRepository
import com.galrotro.eventtickets.data.repository.EventTicketsRepositoryImpl
import com.galrotro.eventtickets.data.repository.InMemoryPostPurchaseAcknowledgementRepository
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn

/**
 * This module is used to bind event tickets related components at application level.
 */
@BindingContainer
class EventTicketsApplicationBindingModule {

    /**
     * The injected implementation is returned as the interface type, so the graph builds
     * EventTicketsRepositoryImpl and its own dependencies.
     */
    @Provides
    @SingleIn(ApplicationScope::class)
    internal fun provideEventTicketsRepository(repository: EventTicketsRepositoryImpl): EventTicketsRepository = repository

    @Provides
    @SingleIn(ApplicationScope::class)
    fun provideObserveEventTicketsLogic(logic: ObserveEventTicketsLogic.Impl): ObserveEventTicketsLogic = logic

    /**
     * Unlike the other logic bindings, the Impl is constructed here with no arguments, so it gets
     * nothing from the graph.
     */
    @Provides
    @SingleIn(ApplicationScope::class)
    fun provideSortEventTicketMetaFieldsLogic(): SortEventTicketMetaFieldsLogic = SortEventTicketMetaFieldsLogic.Impl()

    @Provides
    @SingleIn(ApplicationScope::class)
    fun provideRefreshEventTicketsLogic(logic: RefreshEventTicketsLogic.Impl): RefreshEventTicketsLogic = logic

    /**
     * Built directly with no constructor arguments, so the repository depends on nothing else in
     * the graph.
     */
    @Provides
    @SingleIn(ApplicationScope::class)
    fun providePostPurchaseAcknowledgementRepository(): PostPurchaseAcknowledgementRepository = InMemoryPostPurchaseAcknowledgementRepository()

    /**
     * The class is internal to match the internal provide method it calls.
     */
    internal class ProvideEventTicketsRepositoryMetroFactory(
        @JvmField val instance: EventTicketsApplicationBindingModule,
        @JvmField val repository: Provider<EventTicketsRepositoryImpl>,
    ) : Provider<EventTicketsRepository> {
        // The implementation is resolved through repository() only when invoke runs, not when the
        // factory is built.
        override fun invoke(): EventTicketsRepository = instance.provideEventTicketsRepository(repository())
    }

    class ProvideObserveEventTicketsLogicMetroFactory(
        @JvmField val instance: EventTicketsApplicationBindingModule,
        @JvmField val logic: Provider<ObserveEventTicketsLogic.Impl>,
    ) : Provider<ObserveEventTicketsLogic> {
        override fun invoke(): ObserveEventTicketsLogic = instance.provideObserveEventTicketsLogic(logic())
    }

    class ProvideRefreshEventTicketsLogicMetroFactory(
        @JvmField val instance: EventTicketsApplicationBindingModule,
        @JvmField val logic: Provider<RefreshEventTicketsLogic.Impl>,
    ) : Provider<RefreshEventTicketsLogic> {
        override fun invoke(): RefreshEventTicketsLogic = instance.provideRefreshEventTicketsLogic(logic())
    }

    /**
     * The graph passes no module instance, since the provider reads none of its state.
     */
    class ProvideSortEventTicketMetaFieldsLogicMetroFactory : Provider<SortEventTicketMetaFieldsLogic> {
        /**
         * A new module is created on every call; this works because the provide method takes no
         * arguments.
         */
        override fun invoke(): SortEventTicketMetaFieldsLogic = EventTicketsApplicationBindingModule().provideSortEventTicketMetaFieldsLogic()
    }

    class ProvidePostPurchaseAcknowledgementRepositoryMetroFactory : Provider<PostPurchaseAcknowledgementRepository> {
        override fun invoke(): PostPurchaseAcknowledgementRepository =
            EventTicketsApplicationBindingModule().providePostPurchaseAcknowledgementRepository()
    }
}
