package com.galrotro.eventtickets.view.legacy.mvp

import com.galrotro.eventtickets.view.legacy.transfersell.EventTicketsTransferSellController

/**
 * Listener for transfer/sell controller events, bound to a single presenter.
 */
class TransferListener(
  val presenter: EventTicketsPresenterImpl
) : EventTicketsTransferSellController.Listener
