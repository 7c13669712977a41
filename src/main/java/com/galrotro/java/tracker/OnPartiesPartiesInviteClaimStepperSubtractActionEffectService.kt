/*
 * Builds a deferred analytics event for a claim-stepper subtract, shaped like the add event. The
 * party, host and event ids and the guest ticket quantity become strings in a map with schema
 * version 1.0.0, which is tracked under the stepper-subtract action name.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnPartiesPartiesInviteClaimStepperSubtractActionEffectService(
  internal val actionCallback: OnPartiesPartiesInviteClaimStepperSubtractAction
) {
  /**
   * The lambda ignores its function argument and casts the callback to AnalyticsActionTrackerImpl
   * only when it runs.
   */
  public fun partiesPartiesInviteClaimStepperSubtractEffect(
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
  ), "parties:parties_invite:claim_stepper:subtract"))
  }

  @Deprecated("")
  internal class MetroFactory(
    private val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory
  ) : Provider<OnPartiesPartiesInviteClaimStepperSubtractActionEffectService> {
    /**
     * Casts the factory's result to the subtract action interface each time a service is built.
     */
    override fun invoke(): OnPartiesPartiesInviteClaimStepperSubtractActionEffectService =
        OnPartiesPartiesInviteClaimStepperSubtractActionEffectService(actionCallback =
        actionCallback.invoke() as OnPartiesPartiesInviteClaimStepperSubtractAction)
  }
}
