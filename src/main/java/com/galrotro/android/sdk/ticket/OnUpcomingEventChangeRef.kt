/*
 * Wraps an UpcomingEventChangeListener as a response callback that ignores the response and just
 * calls onUpcomingEventChange.
 */
package com.galrotro.android.sdk.ticket

import com.galrotro.domain.common.model.event.UpcomingEventResponse

private data class OnUpcomingEventChangeRef(
    private val listener: TicketClient.UpcomingEventChangeListener
) : (UpcomingEventResponse) -> Unit {
    override fun invoke(response: UpcomingEventResponse) {
        listener.onUpcomingEventChange()
    }
}
