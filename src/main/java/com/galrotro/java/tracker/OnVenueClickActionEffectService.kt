/*
 * Builds a deferred analytics effect that records a "venue:click" action. The returned suspend
 * lambda casts the injected callback to AnalyticsActionTrackerImpl to reach its actionTracker. It
 * turns the arguments into a map of string properties and passes that map in an
 * ArbitraryTrackerAction.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

@Inject
public class OnVenueClickActionEffectService(
  public val actionCallback: OnVenueClickAction,
) {

  /**
   * Calling this only captures the arguments; tracking happens when the returned lambda is run in
   * a coroutine scope. The injected callback must be an AnalyticsActionTrackerImpl, or the cast
   * throws ClassCastException. absoluteRank has no default, so callers must pass it, though null
   * is accepted.
   */
  public fun venueClickEffect(
    venueId: Long,
    uiOrigin: TsmEnumVenueUiOrigin,
    query: String? = null,
    absoluteRank: Long?,
    relativeRank: Long? = null,
    parentRank: Long? = null,
    maxItemsInView: Long? = null,
    itemStyleType: String? = null,
    listStyleType: String? = null,
    listId: String? = null,
    listKey: String? = null,
    listTitle: String? = null,
    pageViewId: String? = null,
  ): suspend CoroutineScope.(onResult: (result: Result<Unit>) -> Unit) -> Unit = { onResult ->
      val actionTracker = (this@OnVenueClickActionEffectService.actionCallback as AnalyticsActionTrackerImpl).actionTracker
      val properties = buildMap {
        // Every click event carries schema version "1.8.0", the venue id and the origin.
        this.put("schema_version", "1.8.0".toString())
        this.put("venue_id", venueId.toString().toString())
        // Sends the enum's serializedName, so renaming the Kotlin constant does not change the
        // value sent.
        this.put("ui_origin", uiOrigin.serializedName.toString())
        // Null optional arguments are left out of the map, not sent as empty values. For example,
        // absoluteRank = 3 with the rest null gives four keys, with absolute_rank = "3".
        if (query != null) {
          this.put("query", query.toString().toString())
      }
        if (absoluteRank != null) {
          this.put("absolute_rank", absoluteRank.toString().toString())
        }
        if (relativeRank != null) {
          this.put("relative_rank", relativeRank.toString().toString())
        }
        if (parentRank != null) {
          this.put("parent_rank", parentRank.toString().toString())
        }
        if (maxItemsInView != null) {
          this.put("max_items_in_view", maxItemsInView.toString().toString())
        }
        if (itemStyleType != null) {
          this.put("item_style_type", itemStyleType.toString().toString())
        }
        if (listStyleType != null) {
          this.put("list_style_type", listStyleType.toString().toString())
        }
        if (listId != null) {
          this.put("list_id", listId.toString().toString())
        }
        if (listKey != null) {
          this.put("list_key", listKey.toString().toString())
        }
        if (listTitle != null) {
          this.put("list_title", listTitle.toString().toString())
        }
      if (pageViewId != null) {
          this.put("page_view_id", pageViewId.toString().toString())
      }
    }
    actionTracker.track(
        action = ArbitraryTrackerAction(
        props = properties,
        action = "venue:click",
      ),
      )
    }
}
