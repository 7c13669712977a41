/*
 * Sends the parties_invite logged_in show event to analytics. The effect method maps the party,
 * host and event IDs and the ticket ID string to text values. It hands them, with schema version
 * "1.0.1", to the tracker taken from the injected callback.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnPartiesPartiesInviteLoggedInShowActionEffectService(
    val actionCallback: OnPartiesPartiesInviteLoggedInShowAction,
) {
    /**
     * The returned lambda tracks only when invoked and ignores its callback. It throws
     * ClassCastException at that point, not at construction, if actionCallback is not an
     * AnalyticsActionTrackerImpl.
     */
    fun partiesPartiesInviteLoggedInShowEffect(
        partyId: Long,
        hostId: Long,
        eventId: Long,
        ticketIds: String,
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
                    null,
                ).filterNotNull().toMap(),
                "parties:parties_invite:logged_in:show",
            )
        )
    }

    /**
     * @suppress
     */
    @Deprecated("Generated factory")
    class MetroFactory(
        val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
    ) : Provider<OnPartiesPartiesInviteLoggedInShowActionEffectService> {
        /**
         * Creates a fresh service on every call, casting the provided tracker to the marker
         * interface.
         */
        override fun invoke(): OnPartiesPartiesInviteLoggedInShowActionEffectService =
            OnPartiesPartiesInviteLoggedInShowActionEffectService(
                actionCallback.invoke() as OnPartiesPartiesInviteLoggedInShowAction
            )
    }
}
