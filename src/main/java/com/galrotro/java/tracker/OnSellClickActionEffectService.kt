package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Sell:Click Click on the sell CTA
 *
 * @param eventId The unique ID of the event for the button clicked
 * @param page page name
 * @param pageViewId The ID of the page view on which they clicked the CTA.
 */
@Inject
public class OnSellClickActionEffectService(
  private val actionCallback: OnSellClickAction,
) {
  /**
   * Tracking happens only when the returned block runs. Each null argument omits its key, so an
   * all-null call sends just schema_version and ui_origin. The cast needs an
   * AnalyticsActionTrackerImpl.
   */
  public fun sellClickEffect(
    eventId: Long?,
    page: String?,
    pageViewId: String?,
  ): suspend CoroutineScope.((Any?) -> Unit) -> Unit = {
    (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
      ArbitraryTrackerAction(
        arrayOf(
          "schema_version" to "2.2.11",
          eventId?.let { "event_id" to it.toString() },
          page?.let { "page" to it.toString() },
          pageViewId?.let { "page_view_id" to it.toString() },
          "ui_origin" to "my_tickets_ticket",
        )
        .filterNotNull()
        .toMap(),
        "sell:click"
      )
    )
  }
}
