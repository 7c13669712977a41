/*
 * Builds a deferred tracking effect for the party-invite sign-up show action. The method only
 * captures its arguments. Running the returned suspend lambda casts the injected callback to
 * AnalyticsActionTrackerImpl and tracks a fixed-name ArbitraryTrackerAction through that object's
 * actionTracker.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Tracking effect service for the `parties:parties_invite:sign_up:show` action
 */
public class OnPartiesPartiesInviteSignUpShowActionEffectService @Inject constructor(
    public val actionCallback: OnPartiesPartiesInviteSignUpShowAction,
) {
    /**
     * All five keys are always present, including a fixed schema_version. Each ID is sent as its
     * decimal string, so partyId 42 becomes "42".
     */
    public fun partiesPartiesInviteSignUpShowEffect(
        partyId: Long,
        hostId: Long,
        eventId: Long,
        ticketIds: String,
    ): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
        (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                arrayOf<Pair<String, String>?>(
                    "schema_version" to "1.0.1",
                    "party_id" to partyId.toString(),
                    "host_id" to hostId.toString(),
                    "event_id" to eventId.toString(),
                    "ticket_ids" to ticketIds.toString()
                ).filterNotNull().toMap(),
                "parties:parties_invite:sign_up:show"
            )
        )
    }
}
