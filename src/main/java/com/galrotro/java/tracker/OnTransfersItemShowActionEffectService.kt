/*
 * Maps the parameters of a transfer-item show to a suspending effect: a lambda run with a
 * CoroutineScope receiver that takes a callback accepting any value.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

public class OnTransfersItemShowActionEffectService {
  public fun transfersItemShowEffect(
    eventId: Long,
    pageType: TsmEnumTransfersItemPageType,
    quantity: Long,
    ticketType: TsmEnumTransfersItemTicketType,
    domainSlug: String,
    status: TsmEnumTransfersItemStatus,
    uiOrigin: TsmEnumTransfersItemUiOrigin,
  ): suspend CoroutineScope.((Any) -> Unit) -> Unit = { _ ->
    TODO()
  }
}
