/*
 * Gathers the six tracker effect services for the acknowledgements card and drawer into one
 * injectable holder, so that a caller receives them together. The nested factory is a Provider:
 * each time it is invoked, it resolves every service Provider once and passes the results to the
 * constructor. Every invoke builds a new holder. Whether the services inside it are also new
 * depends on the Providers passed in.
 */
package com.galrotro.eventtickets.presentation.effects

import com.galrotro.java.tracker.OnTicketAcknowledgementsCardContinueClickActionEffectService
import com.galrotro.java.tracker.OnTicketAcknowledgementsDrawerAcceptAttemptedActionEffectService
import com.galrotro.java.tracker.OnTicketAcknowledgementsDrawerAcceptFailedActionEffectService
import com.galrotro.java.tracker.OnTicketAcknowledgementsDrawerAcceptSucceededActionEffectService
import com.galrotro.java.tracker.OnTicketAcknowledgementsDrawerDismissActionEffectService
import com.galrotro.java.tracker.OnTicketAcknowledgementsDrawerShowActionEffectService

import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

/**
 * Exposes each service as a public property. The holder adds no behaviour of its own, so callers
 * invoke the services directly.
 */
class EventTicketsAcknowledgementsTrackerEffects @Inject constructor(
    val drawerShowEffectService: OnTicketAcknowledgementsDrawerShowActionEffectService,
    val drawerDismissEffectService: OnTicketAcknowledgementsDrawerDismissActionEffectService,
    val acceptAttemptedEffectService: OnTicketAcknowledgementsDrawerAcceptAttemptedActionEffectService,
    val acceptSucceededEffectService: OnTicketAcknowledgementsDrawerAcceptSucceededActionEffectService,
    val acceptFailedEffectService: OnTicketAcknowledgementsDrawerAcceptFailedActionEffectService,
    val cardContinueClickEffectService: OnTicketAcknowledgementsCardContinueClickActionEffectService,
) {
    class MetroFactory(
        @JvmField val drawerShowEffectService: Provider<OnTicketAcknowledgementsDrawerShowActionEffectService>,
        @JvmField val drawerDismissEffectService: Provider<OnTicketAcknowledgementsDrawerDismissActionEffectService>,
        @JvmField val acceptAttemptedEffectService: Provider<OnTicketAcknowledgementsDrawerAcceptAttemptedActionEffectService>,
        @JvmField val acceptSucceededEffectService: Provider<OnTicketAcknowledgementsDrawerAcceptSucceededActionEffectService>,
        @JvmField val acceptFailedEffectService: Provider<OnTicketAcknowledgementsDrawerAcceptFailedActionEffectService>,
        @JvmField val cardContinueClickEffectService: Provider<OnTicketAcknowledgementsCardContinueClickActionEffectService>,
    ) : Provider<EventTicketsAcknowledgementsTrackerEffects> {
        /**
         * Each Provider is called here, when the holder is built, not later when a service is
         * used. The arguments are positional, so they follow the constructor's parameter order.
         */
        override fun invoke(): EventTicketsAcknowledgementsTrackerEffects = EventTicketsAcknowledgementsTrackerEffects(
            drawerShowEffectService(),
            drawerDismissEffectService(),
            acceptAttemptedEffectService(),
            acceptSucceededEffectService(),
            acceptFailedEffectService(),
            cardContinueClickEffectService(),
        )
    }
}
