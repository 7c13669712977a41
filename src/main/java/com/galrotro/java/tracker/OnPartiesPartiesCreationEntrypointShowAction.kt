package com.galrotro.java.tracker

/**
 * Tracks the show of a party-creation entry point (e.g. the create-party button on the tickets
 * page). AnalyticsActionTrackerImpl implements it; the effect service casts it to that class.
 */
interface OnPartiesPartiesCreationEntrypointShowAction {
    fun onPartiesPartiesCreationEntrypointShowAction(
        eventId: Long?,
        ticketIds: String? = null,
        displayValue: String? = null,
        uiOrigin: TsmEnumPartiesPartiesCreationEntrypointUiOrigin? = TsmEnumPartiesPartiesCreationEntrypointUiOrigin.EVENT_TICKETS
    )
}
