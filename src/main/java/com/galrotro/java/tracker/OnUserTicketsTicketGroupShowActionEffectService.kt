/*
 * Builds a deferred analytics event for a ticket group being shown. The effect method does no work
 * when called; it returns a suspend lambda, and only when that lambda runs does it build a string
 * map of the fields and pass it to the tracker under the name user:tickets:ticket_group:show. The
 * nested MetroFactory resolves the callback and builds a new service on each invoke.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnUserTicketsTicketGroupShowActionEffectService(
  private val actionCallback: OnUserTicketsTicketGroupShowAction
) {
  /**
   * Optional values that are null are dropped by listOfNotNull, so their keys are left out rather
   * than sent as "null"; with parentEventId null and page "home", the map holds five keys. The
   * callback must be an AnalyticsActionTrackerImpl at runtime, or the cast throws
   * ClassCastException when the lambda runs.
   */
  public fun userTicketsTicketGroupShowEffect(
    eventId: Long, // event_id Integer
    quantity: Long, // quantity Integer
    ticketGroupId: String, // ticket_group_id String
    parentEventId: Long?, // parent_event_id Integer
    page: String? = null, // page String (nullable)
    pageViewId: String? = null // page_view_id String (nullable)
  ): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
    val analyticsTracker = actionCallback as AnalyticsActionTrackerImpl
    val standardMap = listOfNotNull(
      "schema_version" to "1.3.6",
      "event_id" to eventId.toString(),
      "quantity" to quantity.toString(),
      "ticket_group_id" to ticketGroupId.toString(),
      parentEventId?.let { "parent_event_id" to it.toString() },
      page?.let { "page" to it.toString() },
      pageViewId?.let { "page_view_id" to it.toString() }
    ).toMap()
    analyticsTracker.actionTracker.track(
      ArbitraryTrackerAction(standardMap, "user:tickets:ticket_group:show")
    )
  }
  
  @Deprecated("")
  public class MetroFactory(
    private val actionCallback: Provider<OnUserTicketsTicketGroupShowAction>
  ) : Provider<OnUserTicketsTicketGroupShowActionEffectService> {
    /**
     * Calls the callback provider anew on every call, so how often the callback is created depends
     * on that provider.
     */
    override fun invoke(): OnUserTicketsTicketGroupShowActionEffectService {
      val action = actionCallback.invoke() as OnUserTicketsTicketGroupShowAction
      return OnUserTicketsTicketGroupShowActionEffectService(action)
    }
  }

  
}
