package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Sell:Event_Selection:Interact Interact with a card on sell event selection
 *
 * @param eventId The ID of the event the user interacted with
 * @param itemType The type of item on the card the user interacted with
 * @param quantityOfEvents total amount events shown on this screen
 * @param totalResults total search results
 */
@Inject
public class OnSellEventSelectionInteractActionEffectService(
  private val actionCallback: OnSellEventSelectionInteractAction,
) {
  /**
   * filterNotNull removes the bare nulls in the array, so at most six keys are sent. eventId and
   * totalResults default to null, and their keys are then omitted. The cast throws
   * ClassCastException unless actionCallback is an AnalyticsActionTrackerImpl.
   */
  public fun sellEventSelectionInteractEffect(
    eventId: Long? = null,
    itemType: TsmEnumSellEventSelectionItemType,
    quantityOfEvents: Long,
    totalResults: Long? = null,
  ): suspend CoroutineScope.((Any?) -> Unit) -> Unit = {
    (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
      ArbitraryTrackerAction(
        arrayOf(
          "schema_version" to "1.3.5",
          null,
          null,
          eventId?.let { "event_id" to it.toString() },
          "item_type" to itemType.serializedName,
          null,
          "page_type" to "event_selection",
          null,
          null,
          null,
          null,
          null,
          "quantity_of_events" to quantityOfEvents.toString(),
          null,
          null,
          totalResults?.let { "total_results" to it.toString() },
          null,
        )
        .filterNotNull()
        .toMap(),
        "sell:event_selection:interact"
      )
    )
  }
}
