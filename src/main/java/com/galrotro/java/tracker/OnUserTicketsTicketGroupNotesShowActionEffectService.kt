/*
 * Builds a deferred report that ticket group notes were viewed, tracked as
 * user:tickets:ticket_group:notes:show through the tracker inside the injected callback.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

@Inject
public class OnUserTicketsTicketGroupNotesShowActionEffectService(

  public val actionCallback:
    OnUserTicketsTicketGroupNotesShowAction,

) {
  /**
   * The returned lambda runs only when invoked with a CoroutineScope receiver and ignores its
   * function argument. page and pageViewId are included only when non-null; the other fields are
   * always sent as strings, so parentEventId 7 becomes "7".
   */
  public fun userTicketsTicketGroupNotesShowEffect(
    eventId: Long,
    ticketGroupId: String,
    ticketType: String,
    parentEventId: Long?,
    page: String?,
    pageViewId: String?,
  ): suspend CoroutineScope.((Any?) -> Unit) -> Unit = {
    (this@OnUserTicketsTicketGroupNotesShowActionEffectService.actionCallback as AnalyticsActionTrackerImpl)
      .actionTracker
      .track(
        ArbitraryTrackerAction(
          arrayOf(
              "schema_version" to "1.3.0",
              "event_id" to eventId.toString(),
              "ticket_group_id" to ticketGroupId.toString(),
              "ticket_type" to ticketType.toString(),
              "parent_event_id" to parentEventId!!.toString(),
              page?.let { "page" to it.toString() },
              pageViewId?.let { "page_view_id" to it.toString() },
            )
            .filterNotNull()
            .toMap(),
          "user:tickets:ticket_group:notes:show",
        ),
      )
  }
}
