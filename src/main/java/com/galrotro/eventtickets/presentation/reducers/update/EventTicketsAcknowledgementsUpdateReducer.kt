package com.galrotro.eventtickets.presentation.reducers.update

import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.presentation.effects.EventTicketsAcknowledgementsTrackerEffects
import com.galrotro.eventtickets.presentation.effects.EventTicketsEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Provider

/**
 * Reduces ticket acknowledgement messages into the shared event tickets message and model types.
 */
interface EventTicketsAcknowledgementsUpdateReducer : UpdateReducer<EventTicketsPresentation.TicketAcknowledgementsMessage, EventTicketsPresentation.Message, EventTicketsPresentation.Model> {
    class Impl(
        val effects: EventTicketsEffects,
        val trackerEffects: EventTicketsAcknowledgementsTrackerEffects,
        val cacheUpdateReducer: EventTicketsOnEventTicketsCacheUpdateReducer,
    ) : EventTicketsAcknowledgementsUpdateReducer {

        @Deprecated("")
        class MetroFactory(
            val effects: EventTicketsEffects.MetroFactory,
            val trackerEffects: EventTicketsAcknowledgementsTrackerEffects.MetroFactory,
            val cacheUpdateReducer: EventTicketsOnEventTicketsCacheUpdateReducer.Impl.MetroFactory,
        ) : Provider<Any> {
            /**
             * Each factory result is cast to its concrete type, so a factory yielding another type
             * throws ClassCastException here. Arguments are passed to Impl by position, in the
             * constructor's order.
             */
            override fun invoke(): Any {
                val effects = this.effects.invoke() as EventTicketsEffects
                val trackerEffects = trackerEffects.invoke() as EventTicketsAcknowledgementsTrackerEffects
                val cacheUpdateReducer = cacheUpdateReducer.invoke() as EventTicketsOnEventTicketsCacheUpdateReducer
                return Impl(effects, trackerEffects, cacheUpdateReducer)
            }
        }
    }
}
