/*
 * Maps a seat edit, with current and previous selected ticket ids as nullable strings, to a
 * suspending scoped effect that takes an any-value callback.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

public class OnTransfersSeatEditActionEffectService {
  public fun transfersSeatEditEffect(
    eventId: Long,
    quantity: Long,
    selectedTicketIds: String?,
    ticketGroupId: String,
    domainSlug: String,
    previousSelectedTicketsIds: String?,
    viewMode: TsmEnumTransfersSeatViewMode,
  ): suspend CoroutineScope.((Any) -> Unit) -> Unit = { _ ->
    TODO()
  }
}
