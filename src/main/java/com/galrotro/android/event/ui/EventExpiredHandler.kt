/*
 * Collects the fragment's event stream in a suspending call. For each event it opens the primary
 * performer's page, then ends the event screen.
 */
package com.galrotro.android.event.ui

import com.galrotro.contract.navigation.destination.PerformerNavDestination

import java.util.Objects

import kotlinx.coroutines.rx2.asFlow

internal class EventExpiredHandler(
    private val fragment: MapboxUiEventFragment
) {
    /**
     * Suspends until the stream completes or the calling coroutine is cancelled.
     */
    suspend fun collectEventExpired() = with(fragment) {
        // A null primaryPerformer throws a NullPointerException inside the collector, before any
        // navigation.
        eventExtraHandler.event()
            .toObservable().asFlow()
            .collect { event ->
                // Navigate to the primary performer's page
                navigator.navigate(
                    PerformerNavDestination(
                        PerformerNavDestination.PerformerArgs.ByPerformerObject(
                            Objects.requireNonNull(event.primaryPerformer)!!,
                            null,
                            null,
                            null
                        )
                    )
                )

                // End event screen
                navigation.endEventScreen.run()
            }
    }
}
