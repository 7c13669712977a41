package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Search:Submit Search submission event for analytics tracking
 *
 * @param query Search query text entered by user
 * @param absoluteRank Position of the selected item in search results
 * @param itemType Type of item submitted in search
 * @param performerId ID of the performer
 * @param eventId ID of the event
 * @param venueId ID of the venue
 */
@Inject
public class OnSearchSubmitActionEffectService(
  private val actionCallback: OnSearchSubmitAction,
) {
  /**
   * Nothing is tracked until the returned block runs. Requires actionCallback to be an
   * AnalyticsActionTrackerImpl, else ClassCastException. A null query or ID drops its key rather
   * than sending an empty value. absoluteRank 3 is sent as "3".
   */
  public fun searchSubmitEffect(
    query: String?,
    absoluteRank: Long?,
    itemType: TsmEnumSearchItemType,
    performerId: Long?,
    eventId: Long?,
    venueId: Long?,
  ): suspend CoroutineScope.((Any?) -> Unit) -> Unit =
    {
      (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
        ArbitraryTrackerAction(
          arrayOf(
            "schema_version" to "2.1.3",
            query?.let { "query" to it.toString() },
            "ui_origin" to "home_search",
            absoluteRank?.let { "absolute_rank" to it.toString() },
            "item_type" to itemType.serializedName,
            performerId?.let { "performer_id" to it.toString() },
            eventId?.let { "event_id" to it.toString() },
            venueId?.let { "venue_id" to it.toString() },
          )
          .filterNotNull()
          .toMap(),
          "search:submit"
        )
      )
    }
}
