/*
 * Connects the ticket-sale screen to OolongPresentation: init ignores the model and starts no
 * effect, and view is TicketSaleViewFactory. Update is a TicketSalePresentationUpdate given this
 * instance, whose public effects, tracker effects and logger it can read.
 */
package com.galrotro.ticketsale.presentation

import com.galrotro.android.contract.Logger
import com.galrotro.oolong.core.OolongPresentation
import oolong.effect.none

internal class TicketSalePresentation(
    val effects: TicketSaleEffects,
    val trackerEffects: TicketSaleTrackerEffects,
    val logger: Logger,
) : OolongPresentation<TicketSaleMessage, TicketSaleModel, TicketSaleProps> {
    override val init = { _: TicketSaleModel -> none<TicketSaleMessage>() }
    override val update =
        TicketSalePresentationUpdate(
            presentation = this,
        )
    override val view = TicketSaleViewFactory
}
