/*
 * Sends one ticket acknowledgements drawer accept-succeeded analytics event; the nested factory
 * supplies the tracker, and the event is tracked only when the returned suspend lambda runs.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnTicketAcknowledgementsDrawerAcceptSucceededActionEffectService(
  public val actionCallback: OnTicketAcknowledgementsDrawerAcceptSucceededAction,
) {
  /**
   * A null eventId or domainSlug drops its map through listOfNotNull, so eventId 42 with no slug
   * tracks schema_version, ui_origin and event_id "42"; actionCallback must be an
   * AnalyticsActionTrackerImpl or the cast throws.
   */
  @Suppress("unused", "UNUSED_PARAMETER")
  public fun ticketAcknowledgementsDrawerAcceptSucceededEffect(domainSlug: String?, eventId: Long?): suspend (scope: CoroutineScope, actionDispatcher: (Any) -> Unit) -> Unit =
      { _, _ ->
    (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(ArbitraryTrackerAction(listOfNotNull(mapOf("schema_version" to "1.0.0"), mapOf("ui_origin" to "event_tickets"), eventId?.let{ mapOf("event_id" to it.toString()) },
        domainSlug?.let{ mapOf("domain_slug" to it.toString()) }).flatMap { it.toList() }.toMap(), "ticket_acknowledgements:drawer:accept_succeeded"))
  }

  public class MetroFactory(
    public val actionCallback: Provider<AnalyticsActionTrackerImpl>,
  ) : Provider<OnTicketAcknowledgementsDrawerAcceptSucceededActionEffectService> {
    public override fun invoke(): OnTicketAcknowledgementsDrawerAcceptSucceededActionEffectService {
      val actionCallback = actionCallback()
      return OnTicketAcknowledgementsDrawerAcceptSucceededActionEffectService(actionCallback)
    }
  }
}
