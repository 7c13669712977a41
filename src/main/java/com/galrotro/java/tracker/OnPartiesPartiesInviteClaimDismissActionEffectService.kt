/*
 * Returns a suspend effect that reports a dismissed party invite claim under schema version 1.0.1
 * through the callback's tracker, which must be an AnalyticsActionTrackerImpl.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

@Inject
public class OnPartiesPartiesInviteClaimDismissActionEffectService(
  public val actionCallback: OnPartiesPartiesInviteClaimDismissAction
) {
  /**
   * ticketIds is sent as given; filterNotNull removes the trailing null entry, leaving five keys.
   */
  public fun partiesPartiesInviteClaimDismissEffect(
    partyId: Long,
    hostId: Long,
    eventId: Long,
    ticketIds: String,
  ): suspend CoroutineScope.((Any?) -> Unit) -> Unit = {
    (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
      ArbitraryTrackerAction(
        arrayOf<Pair<String, String>?>(
          "schema_version" to "1.0.1",
          "party_id" to partyId.toString(),
          "host_id" to hostId.toString(),
          "event_id" to eventId.toString(),
          "ticket_ids" to ticketIds.toString(),
          null,
        ).filterNotNull().toMap(),
        "parties:parties_invite:claim:dismiss"
      )
    )
  }
}
