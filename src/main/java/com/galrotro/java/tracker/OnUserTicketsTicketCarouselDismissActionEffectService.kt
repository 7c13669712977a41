/*
 * Builds a deferred report that a ticket carousel card was dismissed, sending a string property
 * map to the tracker held by the injected callback under the event name
 * user:tickets:ticket_carousel:dismiss.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

@Inject
public class OnUserTicketsTicketCarouselDismissActionEffectService(

  public val actionCallback:
    OnUserTicketsTicketCarouselDismissAction,

) {
  /**
   * Every argument is non-null, so all six keys appear in each report. Enums contribute their
   * serializedName and identifiers are turned into strings, e.g. eventId 42 is sent as "42"; the
   * lone null entry is removed by filterNotNull before toMap.
   */
  public fun userTicketsTicketCarouselDismissEffect(
    eventId: Long,
    interactionMethod: TsmEnumTicketDismissInteractionMethod,
    ticketGroupId: String,
    ticketId: String,
    uiOrigin: TsmEnumTicketCarouselUiOrigin,
  ): suspend CoroutineScope.((Any?) -> Unit) -> Unit = {
    (this@OnUserTicketsTicketCarouselDismissActionEffectService.actionCallback as AnalyticsActionTrackerImpl)
      .actionTracker
      .track(
        ArbitraryTrackerAction(
          arrayOf(
              "schema_version" to "1.0.0",
              "event_id" to eventId.toString(),
              "interaction_method" to interactionMethod.serializedName,
              "ticket_group_id" to ticketGroupId.toString(),
              "ticket_id" to ticketId.toString(),
              "ui_origin" to uiOrigin.serializedName,
              null,
            )
            .filterNotNull()
            .toMap(),
          "user:tickets:ticket_carousel:dismiss",
        ),
      )
  }
}
