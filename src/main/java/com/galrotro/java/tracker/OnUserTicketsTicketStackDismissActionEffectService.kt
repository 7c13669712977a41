/*
 * Records a ticket-stack dismissal as an analytics action. The service method returns a suspend
 * lambda, and only running that lambda does any tracking. When run, the lambda builds a
 * string-to-string property map and passes it to the tracker's actionTracker, together with the
 * action name "user:tickets:ticket_stack:dismiss". The nested factory wraps a provider and builds
 * a new service each time it is invoked.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnUserTicketsTicketStackDismissActionEffectService(
    private val actionCallback: OnUserTicketsTicketStackDismissAction,
) {
    /**
     * The argument given to the returned lambda must be an AnalyticsActionTrackerImpl at run time.
     * Otherwise the cast throws ClassCastException and nothing is tracked.
     */
    @OptIn(ExperimentalStdlibApi::class)
    public fun userTicketsTicketStackDismissEffect(
        eventId: Long,
        interactionMethod: TsmEnumTicketDismissInteractionMethod,
    ): suspend CoroutineScope.(actionCallback: (Any) -> Unit) -> Unit = {
        (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                props = buildMap {
                    put(
                        key = "schema_version",
                        value = "1.0.0",
                    )
                    // The value is stored as a decimal string, so event 42 becomes "42".
                    put(
                        key = "event_id",
                        value = eventId.toString(),
                    )
                    put(
                        key = "interaction_method",
                        value = interactionMethod.serializedName,
                    )
                },
                action = "user:tickets:ticket_stack:dismiss",
            ),
        )
    }

    @Deprecated(message = "This class is deprecated.")
    public class MetroFactory(
        private val actionCallback: Provider<OnUserTicketsTicketStackDismissAction>,
    ) : Provider<OnUserTicketsTicketStackDismissActionEffectService> {
        override operator fun invoke(): OnUserTicketsTicketStackDismissActionEffectService =
            OnUserTicketsTicketStackDismissActionEffectService(
                actionCallback.invoke() as OnUserTicketsTicketStackDismissAction
            )
    }
}
