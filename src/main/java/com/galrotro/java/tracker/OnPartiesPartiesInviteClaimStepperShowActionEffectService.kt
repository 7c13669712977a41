/*
 * Builds a deferred analytics event for the claim stepper being shown. The returned suspend lambda
 * turns the party, host and event ids, the ticket id string and the maximum quantity into a string
 * map with schema version 1.0.0, then tracks it under the stepper-show action name.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnPartiesPartiesInviteClaimStepperShowActionEffectService(
  internal val actionCallback: OnPartiesPartiesInviteClaimStepperShowAction
) {
  /**
   * Nothing is tracked until the lambda runs. At that point it casts the callback to
   * AnalyticsActionTrackerImpl, so any other implementation fails then.
   */
  public fun partiesPartiesInviteClaimStepperShowEffect(
    partyId: Long,
    hostId: Long,
    eventId: Long,
    ticketIds: String,
    maxQuantity: Long
  ): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
    (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
        ArbitraryTrackerAction(mapOf(
        "schema_version" to "1.0.0",
        "party_id" to partyId.toString(),
        "host_id" to hostId.toString(),
        "event_id" to eventId.toString(),
        "ticket_ids" to ticketIds.toString(),
        "max_quantity" to maxQuantity.toString()
  ), "parties:parties_invite:claim_stepper:show"))
  }

  @Deprecated("")
  internal class MetroFactory(
    private val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory
  ) : Provider<OnPartiesPartiesInviteClaimStepperShowActionEffectService> {
    override fun invoke(): OnPartiesPartiesInviteClaimStepperShowActionEffectService =
        OnPartiesPartiesInviteClaimStepperShowActionEffectService(actionCallback = actionCallback.invoke()
        as OnPartiesPartiesInviteClaimStepperShowAction)
  }
}
