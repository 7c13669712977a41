/*
 * Composable that overlays toasts for the fragment's event, handing the overlay the numeric event
 * id along with the fragment's two result observers and its toast analytics.
 */
package com.galrotro.android.dayofevent.eventtickets

import androidx.compose.runtime.Composable
import com.galrotro.eventtickets.view.compose.EventTicketsToastOverlay

internal class EventTicketsFragmentOnViewCreated3(private val fragment: EventTicketsFragment) {
    @Composable
    operator fun invoke() {
        // A null id or one that is not a whole number, such as "abc", skips the overlay entirely.
        fragment.eventId?.toLongOrNull()
            ?.let { eventId ->
                EventTicketsToastOverlay(
                    eventId,
                    fragment.partyCreationResultNewsObserver,
                    fragment.partyOverviewResultNewsObserver,
                    fragment.partiesToastAnalytics,
                )
            }
    }
}
