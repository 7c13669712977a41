/*
 * Builds a deferred report of a ticket download, turning the arguments into a string map tracked
 * as user:tickets:ticket:download.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

@Inject
public class OnUserTicketsTicketDownloadActionEffectService(

  public val actionCallback:
    OnUserTicketsTicketDownloadAction,

) {
  /**
   * Required arguments always produce keys, while displayType, page and pageViewId add a key only
   * when non-null, because filterNotNull removes null entries before toMap. For example, quantity
   * 3 with page "home" and the others null yields schema_version, event_id, quantity "3",
   * ticket_group_id and page, with no display_type or page_view_id.
   */
  public fun userTicketsTicketDownloadEffect(
    eventId: Long,
    quantity: Long,
    ticketGroupId: String,
    displayType: TsmEnumUserTicketsTicketDisplayType?,
    page: String?,
    pageViewId: String?,
  ): suspend CoroutineScope.((Any?) -> Unit) -> Unit = {
    (this@OnUserTicketsTicketDownloadActionEffectService.actionCallback as AnalyticsActionTrackerImpl)
      .actionTracker
      .track(
        ArbitraryTrackerAction(
          arrayOf(
              "schema_version" to "2.3.8",
              "event_id" to eventId.toString(),
              "quantity" to quantity.toString(),
              "ticket_group_id" to ticketGroupId.toString(),
              displayType?.let { "display_type" to it.serializedName },
              null,
              null,
              page?.let { "page" to it.toString() },
              pageViewId?.let { "page_view_id" to it.toString() },
            )
            .filterNotNull()
            .toMap(),
          "user:tickets:ticket:download",
        ),
      )
  }
}
