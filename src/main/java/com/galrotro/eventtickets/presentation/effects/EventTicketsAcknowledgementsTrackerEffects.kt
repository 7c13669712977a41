package com.galrotro.eventtickets.presentation.effects

import com.galrotro.java.tracker.OnTicketAcknowledgementsCardContinueClickActionEffectService
import com.galrotro.java.tracker.OnTicketAcknowledgementsDrawerAcceptAttemptedActionEffectService
import com.galrotro.java.tracker.OnTicketAcknowledgementsDrawerAcceptFailedActionEffectService
import com.galrotro.java.tracker.OnTicketAcknowledgementsDrawerAcceptSucceededActionEffectService
import com.galrotro.java.tracker.OnTicketAcknowledgementsDrawerDismissActionEffectService
import com.galrotro.java.tracker.OnTicketAcknowledgementsDrawerShowActionEffectService

import dev.zacsweers.metro.Inject

/**
 * Groups the six acknowledgement tracking services into one injectable holder, so callers take a
 * single dependency. Each covers one drawer or card event: show, dismiss, accept attempted, accept
 * succeeded, accept failed, and card continue click.
 */
class EventTicketsAcknowledgementsTrackerEffects @Inject constructor(
    val drawerShowEffectService: OnTicketAcknowledgementsDrawerShowActionEffectService,
    val drawerDismissEffectService: OnTicketAcknowledgementsDrawerDismissActionEffectService,
    val acceptAttemptedEffectService: OnTicketAcknowledgementsDrawerAcceptAttemptedActionEffectService,
    val acceptSucceededEffectService: OnTicketAcknowledgementsDrawerAcceptSucceededActionEffectService,
    val acceptFailedEffectService: OnTicketAcknowledgementsDrawerAcceptFailedActionEffectService,
    val cardContinueClickEffectService: OnTicketAcknowledgementsCardContinueClickActionEffectService,
)
