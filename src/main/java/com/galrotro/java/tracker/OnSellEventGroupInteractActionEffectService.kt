package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope

/**
 * Sell:Event_Group:Interact
 *
 * @param performerId the performer performerId for the sell listing
 * @param row the row for the sell listing
 * @param section the section for the sell listing
 * @param totalEvents total amount of events
 */
@Inject
public class OnSellEventGroupInteractActionEffectService(
  private val actionCallback: OnSellEventGroupInteractAction,
) {
  /**
   * performerId is always sent, while row, section and totalEvents are omitted when null.
   * totalEvents goes through BigDecimal.toString, which can give exponent form such as "1E+3". The
   * cast throws ClassCastException unless actionCallback is an AnalyticsActionTrackerImpl.
   */
  public fun sellEventGroupInteractEffect(
    performerId: Long,
    row: String?,
    section: String?,
    totalEvents: BigDecimal?,
  ): suspend CoroutineScope.((Any?) -> Unit) -> Unit = {
    (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
      ArbitraryTrackerAction(
        arrayOf(
          "schema_version" to "1.0.5",
          "item_type" to "select_event_group",
          "page_type" to "event_group",
          "performer_id" to performerId.toString(),
          row?.let { "row" to it.toString() },
          section?.let { "section" to it.toString() },
          totalEvents?.let { "total_events" to it.toString() },
          "ui_origin" to "my_tickets",
        )
        .filterNotNull()
        .toMap(),
        "sell:event_group:interact"
      )
    )
  }
}
