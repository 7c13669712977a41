/*
 * Maps transfers load parameters, with a nullable ticket group and view mode, to a suspending
 * scoped effect that takes a callback.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

public class OnTransfersLoadActionEffectService {
  public fun transfersLoadEffect(
    eventId: Long,
    ticketGroupId: String?,
    domainSlug: String,
    viewMode: TsmEnumTransfersViewMode?,
  ): suspend CoroutineScope.((Any) -> Unit) -> Unit = { _ ->
    TODO()
  }
}
