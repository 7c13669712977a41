/*
 * Builds a deferred analytics event for a claim-stepper add. Once the returned suspend lambda
 * runs, it turns the party, host and event ids and the guest ticket quantity into strings, tags
 * them with schema version 1.0.0, and tracks the map under the stepper-add action name.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnPartiesPartiesInviteClaimStepperAddActionEffectService(
  internal val actionCallback: OnPartiesPartiesInviteClaimStepperAddAction
) {
  /**
   * Every argument is required, so no key is ever left out; for example, partyId 7 becomes
   * party_id "7". The lambda ignores its function argument.
   */
  public fun partiesPartiesInviteClaimStepperAddEffect(
    partyId: Long,
    hostId: Long,
    eventId: Long,
    guestTicketQuantity: Long
  ): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
    (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
        ArbitraryTrackerAction(mapOf(
        "schema_version" to "1.0.0",
        "party_id" to partyId.toString(),
        "host_id" to hostId.toString(),
        "event_id" to eventId.toString(),
        "guest_ticket_quantity" to guestTicketQuantity.toString()
  ), "parties:parties_invite:claim_stepper:add"))
  }

  @Deprecated("")
  internal class MetroFactory(
    private val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory
  ) : Provider<OnPartiesPartiesInviteClaimStepperAddActionEffectService> {
    override fun invoke(): OnPartiesPartiesInviteClaimStepperAddActionEffectService =
        OnPartiesPartiesInviteClaimStepperAddActionEffectService(actionCallback = actionCallback.invoke()
        as OnPartiesPartiesInviteClaimStepperAddAction)
  }
}
