/*
 * Wraps the listener's expired-event callback as a no-argument click action.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

internal class EventExpiredClickedAction(private val listener: HybridVerticalListingListView.Listener) : (() -> Unit) {
    override fun invoke() {
        listener.onEventExpiredClicked()
    }
}
