/*
 * Reports the parties_invite claim success event to analytics. The effect method turns the party,
 * host, event, ticket and quantity values into a string map under a fixed schema version and event
 * name. It passes that map to the tracker held by the injected callback, which must be an
 * AnalyticsActionTrackerImpl.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnPartiesPartiesInviteClaimSuccessActionEffectService(
    val actionCallback: OnPartiesPartiesInviteClaimSuccessAction,
) {
    /**
     * Nothing is tracked until the returned suspend lambda runs, and the lambda never calls its
     * callback argument. Each Long is sent as decimal text, so quantity 3 becomes "3". The
     * trailing null entry is removed by filterNotNull before toMap.
     */
    fun partiesPartiesInviteClaimSuccessEffect(
        partyId: Long,
        hostId: Long,
        eventId: Long,
        ticketIds: String,
        quantity: Long,
        maxQuantity: Long,
    ): suspend CoroutineScope.((Any?) -> Unit) -> Unit = {
        val actionTracker = (actionCallback as AnalyticsActionTrackerImpl).actionTracker
        actionTracker.track(
            ArbitraryTrackerAction(
                arrayOf(
                    "schema_version" to "1.0.1",
                    "party_id" to partyId.toString(),
                    "host_id" to hostId.toString(),
                    "event_id" to eventId.toString(),
                    "ticket_ids" to ticketIds.toString(),
                    "quantity" to quantity.toString(),
                    "max_quantity" to maxQuantity.toString(),
                    null,
                ).filterNotNull().toMap(),
                "parties:parties_invite:claim:success",
            )
        )
    }

    /**
     * @suppress
     */
    @Deprecated("Generated factory")
    class MetroFactory(
        val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
    ) : Provider<OnPartiesPartiesInviteClaimSuccessActionEffectService> {
        /**
         * Each call builds a new service. The cast throws ClassCastException if the provided
         * tracker does not implement this interface.
         */
        override fun invoke(): OnPartiesPartiesInviteClaimSuccessActionEffectService =
            OnPartiesPartiesInviteClaimSuccessActionEffectService(
                actionCallback.invoke() as OnPartiesPartiesInviteClaimSuccessAction
            )
    }
}
