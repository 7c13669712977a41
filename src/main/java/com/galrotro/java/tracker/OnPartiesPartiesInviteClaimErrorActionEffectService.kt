package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the claim error event. The effect casts actionCallback to AnalyticsActionTrackerImpl, so
 * any other implementation throws ClassCastException.
 */
public class OnPartiesPartiesInviteClaimErrorActionEffectService(
  internal val actionCallback: OnPartiesPartiesInviteClaimErrorAction
) {
  /**
   * Nothing is tracked until the returned lambda runs, and its function argument is never used.
   * Nullable ids and quantities are forced with !!, so a null one throws NullPointerException
   * before track is called.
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
        "party_id" to partyId!!.toString(),
        "host_id" to hostId!!.toString(),
        "event_id" to eventId!!.toString(),
        "ticket_ids" to ticketIds.toString(),
        "quantity" to quantity!!.toString(),
        "max_quantity" to maxQuantity!!.toString()
  ).toMap(), "parties:parties_invite:claim:error"))
  }

  @Deprecated("")
  internal class MetroFactory(
    private val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory
  ) : Provider<OnPartiesPartiesInviteClaimErrorActionEffectService> {
    /**
     * The provided tracker is cast to this marker, so it must implement it.
     */
    override fun invoke(): OnPartiesPartiesInviteClaimErrorActionEffectService =
        OnPartiesPartiesInviteClaimErrorActionEffectService(actionCallback =
        actionCallback.invoke() as
      OnPartiesPartiesInviteClaimErrorAction)
  }
}
