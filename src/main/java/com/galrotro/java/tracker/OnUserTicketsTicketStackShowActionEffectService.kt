/*
 * Records that a ticket stack was shown, as an analytics action. The method captures the event,
 * quantity and id strings, then returns a suspend lambda. When that lambda runs, it puts five
 * string properties, including the schema version, into a map and tracks them under the action
 * "user:tickets:ticket_stack:show". The nested factory builds a new service from a provider on
 * each invoke.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnUserTicketsTicketStackShowActionEffectService(
    private val actionCallback: OnUserTicketsTicketStackShowAction,
) {
    /**
     * Calling this method only builds the lambda. The lambda's argument must be an
     * AnalyticsActionTrackerImpl, or the cast throws before tracking.
     */
    @OptIn(ExperimentalStdlibApi::class)
    public fun userTicketsTicketStackShowEffect(
        eventId: Long,
        quantity: Long,
        ticketGroupIds: String,
        ticketIds: String,
    ): suspend CoroutineScope.(actionCallback: (Any) -> Unit) -> Unit = {
        (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                props = buildMap {
                    put(
                        key = "schema_version",
                        value = "1.0.0",
                    )
                    put(
                        key = "event_id",
                        value = eventId.toString(),
                    )
                    // A quantity of 3 is sent as the string "3".
                    put(
                        key = "quantity",
                        value = quantity.toString(),
                    )
                    // The ticket group ids and ticket ids arrive already as strings, so toString
                    // returns them unchanged. Any joining of several ids into one string happens
                    // in the caller.
                    put(
                        key = "ticket_group_ids",
                        value = ticketGroupIds.toString(),
                    )
                    put(
                        key = "ticket_ids",
                        value = ticketIds.toString(),
                    )
                },
                action = "user:tickets:ticket_stack:show",
            ),
        )
    }

    @Deprecated(message = "This class is deprecated.")
    public class MetroFactory(
        private val actionCallback: Provider<OnUserTicketsTicketStackShowAction>,
    ) : Provider<OnUserTicketsTicketStackShowActionEffectService> {
        override operator fun invoke(): OnUserTicketsTicketStackShowActionEffectService =
            OnUserTicketsTicketStackShowActionEffectService(
                actionCallback.invoke() as OnUserTicketsTicketStackShowAction
            )
    }
}
