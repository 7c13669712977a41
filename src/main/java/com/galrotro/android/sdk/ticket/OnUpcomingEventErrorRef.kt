/*
 * Wraps an UpcomingEventChangeListener as an error callback that discards the Throwable and calls
 * onError.
 */
package com.galrotro.android.sdk.ticket

private data class OnUpcomingEventErrorRef(
    private val listener: TicketClient.UpcomingEventChangeListener
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        listener.onError()
    }
}
