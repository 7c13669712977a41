package com.galrotro.eventtickets.presentation.reducers.update

import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.presentation.effects.EventTicketsEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Provider

/**
 * Reduces parties post-purchase modal messages into the shared event tickets model.
 */
interface EventTicketsPartiesPostPurchaseModalUpdateReducer : UpdateReducer<EventTicketsPresentation.PartiesPostPurchaseModalMessage, EventTicketsPresentation.Message, EventTicketsPresentation.Model> {
    class Impl(
        val effects: EventTicketsEffects,
    ) : EventTicketsPartiesPostPurchaseModalUpdateReducer {

        @Deprecated("")
        class MetroFactory(
            val effects: EventTicketsEffects.MetroFactory,
        ) : Provider<Any> {
            /**
             * The factory result is cast to EventTicketsEffects and throws ClassCastException if
             * it yields another type.
             */
            override fun invoke(): Any {
                val effects = this.effects.invoke() as EventTicketsEffects
                return Impl(effects)
            }
        }
    }
}
