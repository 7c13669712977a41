/*
 * Builds a deferred analytics event for a failed invite claim. The returned suspend lambda turns
 * the error code, message, ticket ids and any non-null ids and quantities into string pairs, adds
 * schema version 1.0.1, collects them into a map and hands it to the tracker under the claim-error
 * action name.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * For example, quantity null and maxQuantity 4 give max_quantity "4" and no quantity key. The
 * callback must be an AnalyticsActionTrackerImpl when the lambda runs, because the lambda casts it
 * to reach its tracker.
 */
public class OnPartiesPartiesInviteClaimErrorActionEffectService(
  internal val actionCallback: OnPartiesPartiesInviteClaimErrorAction
) {
  /**
   * Nothing is tracked until the returned lambda runs, and its function argument is never used.
   * Nullable ids and quantities that are null are left out of the event.
   */
  public fun partiesPartiesInviteClaimErrorEffect(
    errorCode: Long,
    errorMessage: String,
    partyId: Long?,
    hostId: Long?,
    eventId: Long?,
    ticketIds: String,
    quantity: Long?,
    maxQuantity: Long?
  ): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
    (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
        ArbitraryTrackerAction(listOfNotNull(
        "schema_version" to "1.0.1",
        "error_code" to errorCode.toString(),
        "error_message" to errorMessage.toString(),
        partyId?.let { "party_id" to it.toString() },
        hostId?.let { "host_id" to it.toString() },
        eventId?.let { "event_id" to it.toString() },
        "ticket_ids" to ticketIds.toString(),
        quantity?.let { "quantity" to it.toString() },
        maxQuantity?.let { "max_quantity" to it.toString() }
  ).toMap(), "parties:parties_invite:claim:error"))
  }

  @Deprecated("")
  internal class MetroFactory(
    private val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory
  ) : Provider<OnPartiesPartiesInviteClaimErrorActionEffectService> {
    /**
     * Calls the tracker factory on every invoke and casts its result to the action interface, so
     * an object that does not implement it fails here.
     */
    override fun invoke(): OnPartiesPartiesInviteClaimErrorActionEffectService =
        OnPartiesPartiesInviteClaimErrorActionEffectService(actionCallback =
        actionCallback.invoke() as
      OnPartiesPartiesInviteClaimErrorAction)
  }
}
