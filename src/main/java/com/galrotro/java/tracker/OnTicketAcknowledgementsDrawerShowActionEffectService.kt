/*
 * Sends one ticket acknowledgements drawer show analytics event through the tracker that the
 * nested factory pulls from its provider when invoked.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * actionCallback is typed as the show action, but it is cast to AnalyticsActionTrackerImpl at
 * tracking time.
 */
public class OnTicketAcknowledgementsDrawerShowActionEffectService(
  public val actionCallback: OnTicketAcknowledgementsDrawerShowAction,
) {
  /**
   * Keys merge in list order through toMap, so a later duplicate would win; here they are
   * distinct, so domainSlug "arena" with eventId 7 gives four entries.
   */
  @Suppress("unused", "UNUSED_PARAMETER")
  public fun ticketAcknowledgementsDrawerShowEffect(domainSlug: String?, eventId: Long?): suspend (scope: CoroutineScope, actionDispatcher: (Any) -> Unit) -> Unit = {
      _, _ ->
    (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(ArbitraryTrackerAction(listOfNotNull(mapOf("schema_version" to "1.0.0"), mapOf("ui_origin" to "event_tickets"), eventId?.let{ mapOf("event_id" to it.toString()) },
        domainSlug?.let{ mapOf("domain_slug" to it.toString()) }).flatMap { it.toList() }.toMap(), "ticket_acknowledgements:drawer:show"))
  }

  public class MetroFactory(
    public val actionCallback: Provider<AnalyticsActionTrackerImpl>,
  ) : Provider<OnTicketAcknowledgementsDrawerShowActionEffectService> {
    public override fun invoke(): OnTicketAcknowledgementsDrawerShowActionEffectService {
      val actionCallback = actionCallback()
      return OnTicketAcknowledgementsDrawerShowActionEffectService(actionCallback)
    }
  }
}
