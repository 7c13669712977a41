/*
 * Wraps a ticket action click in a deferred coroutine block that, when run, forwards the click
 * details to the injected tracker's onUserTicketsActionClickAction.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

@Inject
public class OnUserTicketsActionClickActionEffectService(

  public val actionCallback:
    OnUserTicketsActionClickAction,

) {
  /**
   * Nothing is reported until the returned suspend lambda is invoked, and its (Any?) -> Unit
   * argument is never used. The lambda casts actionCallback to AnalyticsActionTrackerImpl and
   * passes uiOrigin as null, with every other argument unchanged, so omitted defaulted ones such
   * as partyId or barcode arrive as null.
   */
  public fun userTicketsActionClickEffect(
    activityType: TsmEnumUserTicketsActionActivityType,
    itemType: TsmEnumUserTicketsActionItemType,
    userType: TsmEnumUserTicketsActionUserType? = null,
    partyId: Long? = null,
    eventId: Long?,
    ticketGroupId: String?,
    displayValue: String? = null,
    page: String?,
    pageViewId: String?,
    scanStatus: TsmEnumUserTicketsActionScanStatus? = null,
    barcode: String? = null,
  ): suspend CoroutineScope.((Any?) -> Unit) -> Unit = {
    (this@OnUserTicketsActionClickActionEffectService.actionCallback as AnalyticsActionTrackerImpl)
      .onUserTicketsActionClickAction(
        activityType = activityType,
        itemType = itemType,
        uiOrigin = null,
        userType = userType,
        partyId = partyId,
        eventId = eventId,
        ticketGroupId = ticketGroupId,
        displayValue = displayValue,
        page = page,
        pageViewId = pageViewId,
        scanStatus = scanStatus,
        barcode = barcode,
      )
  }
}
