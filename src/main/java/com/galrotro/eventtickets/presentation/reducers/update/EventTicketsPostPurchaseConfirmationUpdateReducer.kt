package com.galrotro.eventtickets.presentation.reducers.update

import com.galrotro.android.incentiveprogram.presentation.analytics.IncentiveProgramAnalytics
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.presentation.effects.EventTicketsAcknowledgementsTrackerEffects
import com.galrotro.eventtickets.presentation.effects.EventTicketsEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Provider

/**
 * Reduces post-purchase confirmation messages. Acknowledgement tracking and incentive program
 * analytics are kept as separate collaborators.
 */
interface EventTicketsPostPurchaseConfirmationUpdateReducer : UpdateReducer<EventTicketsPresentation.PostPurchaseConfirmationMessage, EventTicketsPresentation.Message, EventTicketsPresentation.Model> {
    class Impl(
        val effects: EventTicketsEffects,
        val acknowledgementsTrackerEffects: EventTicketsAcknowledgementsTrackerEffects,
        val incentiveProgramAnalytics: IncentiveProgramAnalytics,
    ) : EventTicketsPostPurchaseConfirmationUpdateReducer {

        @Deprecated("")
        class MetroFactory(
            val effects: EventTicketsEffects.MetroFactory,
            val acknowledgementsTrackerEffects: EventTicketsAcknowledgementsTrackerEffects.MetroFactory,
            val incentiveProgramAnalytics: IncentiveProgramAnalytics.MetroFactory,
        ) : Provider<Any> {
            /**
             * Each factory result is cast to its concrete type and throws ClassCastException on a
             * mismatch. Arguments go to Impl in constructor order.
             */
            override fun invoke(): Any {
                val effects = this.effects.invoke() as EventTicketsEffects
                val trackerEffects = acknowledgementsTrackerEffects.invoke() as EventTicketsAcknowledgementsTrackerEffects
                val analytics = incentiveProgramAnalytics.invoke() as IncentiveProgramAnalytics
                return Impl(effects, trackerEffects, analytics)
            }
        }
    }
}
