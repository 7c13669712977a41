package com.galrotro.android.dayofevent.repository.eventtickets

/**
 * A null count or delay means no secondary fetches are scheduled for that event.
 */
interface EventTicketsRefetcher {
    /**
     * Used to **enqueue** a secondary fetch request for the specific event.
     *
     * @param eventId ID of the event to fetch
     * @param refreshCount the number of times to refresh
     * @param refreshDelay the delay between each enqueued fetch
     */
    data class RefetchData(
        val eventId: String,
        val refreshCount: Long?,
        val refreshDelay: Long?,
    )
}
