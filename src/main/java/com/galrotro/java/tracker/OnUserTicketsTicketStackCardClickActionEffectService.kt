/*
 * Builds a deferred analytics event for a click on a ticket-stack card, named
 * user:tickets:ticket_stack:card:click. The returned suspend lambda casts the callback to
 * AnalyticsActionTrackerImpl and tracks the map through its actionTracker.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnUserTicketsTicketStackCardClickActionEffectService(
  private val actionCallback: OnUserTicketsTicketStackCardClickAction
) {
  /**
   * There are no nullable inputs, so the map always holds the same six keys, and
   * interaction_method is always the literal "click".
   */
  public fun userTicketsTicketStackCardClickEffect(
    eventId: Long, // event_id Integer
    ticketGroupId: String, // ticket_group_id String
    ticketId: String, // ticket_id String
    ticketType: String // ticket_type String
  ): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
    val analyticsTracker = actionCallback as AnalyticsActionTrackerImpl
    val standardMap = listOfNotNull(
      "schema_version" to "1.0.0",
      "event_id" to eventId.toString(),
      "interaction_method" to "click",
      "ticket_group_id" to ticketGroupId.toString(),
      "ticket_id" to ticketId.toString(),
      "ticket_type" to ticketType.toString()
    ).toMap()
    analyticsTracker.actionTracker.track(
      ArbitraryTrackerAction(standardMap, "user:tickets:ticket_stack:card:click")
    )
  }
  
  @Deprecated("")
  public class MetroFactory(
    private val actionCallback: Provider<OnUserTicketsTicketStackCardClickAction>
  ) : Provider<OnUserTicketsTicketStackCardClickActionEffectService> {
    /**
     * Builds a new service from the provided callback on every call.
     */
    override fun invoke(): OnUserTicketsTicketStackCardClickActionEffectService {
      val action = actionCallback.invoke() as OnUserTicketsTicketStackCardClickAction
      return OnUserTicketsTicketStackCardClickActionEffectService(action)
    }
  }

  
}
