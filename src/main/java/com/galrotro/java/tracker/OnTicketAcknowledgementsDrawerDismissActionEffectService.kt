/*
 * Sends one ticket acknowledgements drawer dismiss analytics event; the property map matches the
 * accept-succeeded service, and tracking runs only when the returned lambda is invoked.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnTicketAcknowledgementsDrawerDismissActionEffectService(
  public val actionCallback: OnTicketAcknowledgementsDrawerDismissAction,
) {
  /**
   * Both lambda arguments are ignored; a null eventId or domainSlug leaves out that key, so when
   * both are null only schema_version and ui_origin are sent.
   */
  @Suppress("unused", "UNUSED_PARAMETER")
  public fun ticketAcknowledgementsDrawerDismissEffect(domainSlug: String?, eventId: Long?): suspend (scope: CoroutineScope, actionDispatcher: (Any) -> Unit) -> Unit = {
      _, _ ->
    (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(ArbitraryTrackerAction(listOfNotNull(mapOf("schema_version" to "1.0.0"), mapOf("ui_origin" to "event_tickets"), eventId?.let{ mapOf("event_id" to it.toString()) },
        domainSlug?.let{ mapOf("domain_slug" to it.toString()) }).flatMap { it.toList() }.toMap(), "ticket_acknowledgements:drawer:dismiss"))
  }

  public class MetroFactory(
    public val actionCallback: Provider<AnalyticsActionTrackerImpl>,
  ) : Provider<OnTicketAcknowledgementsDrawerDismissActionEffectService> {
    /**
     * Passing the provided tracker here requires AnalyticsActionTrackerImpl to implement the
     * dismiss action interface.
     */
    public override fun invoke(): OnTicketAcknowledgementsDrawerDismissActionEffectService {
      val actionCallback = actionCallback()
      return OnTicketAcknowledgementsDrawerDismissActionEffectService(actionCallback)
    }
  }
}
