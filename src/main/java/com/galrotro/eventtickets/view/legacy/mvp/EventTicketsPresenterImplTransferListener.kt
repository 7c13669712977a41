/*
 * Implements the transfer-sell listener with no members of its own, so it keeps the interface's
 * default behaviour.
 */
package com.galrotro.eventtickets.view.legacy.mvp

import com.galrotro.eventtickets.view.legacy.transfersell.EventTicketsTransferSellController

class EventTicketsPresenterImplTransferListener(
    private val impl: EventTicketsPresenterImpl,
) : EventTicketsTransferSellController.Listener
