/*
 * Declares one callback whose first five share details are required. The six trailing ids and
 * strings default to null, so callers may leave them out.
 */
package com.galrotro.java.tracker

/**
 * Logs an event when a user cancels sharing
 */
interface OnUserShareCancelAction {
    fun onUserShareCancelAction(
        uiOrigin: TsmEnumUserShareUiOrigin,
        pageViewId: String,
        source: TsmEnumUserShareSource,
        hasScreenshot: Boolean,
        itemType: TsmEnumUserShareItemType,
        activityType: String? = null,
        eventId: Long? = null,
        listingId: String? = null,
        performerId: Long? = null,
        venueId: Long? = null,
        page: String? = null,
    )
}
