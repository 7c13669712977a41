/*
 * Turns a share cancellation into a deferred effect. The method only captures its arguments, and
 * each run of the returned suspend lambda passes them unchanged to actionCallback, ignoring its
 * function argument.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

/**
 * Unlike the share-show service, this one hard-codes no values. activityType and the event,
 * listing, performer, venue and page fields default to null and are passed on exactly as the
 * caller supplies them.
 */
public class OnUserShareCancelActionEffectService(
    private val actionCallback: OnUserShareCancelAction,
) {
  /** Logs an event when a user cancels sharing */
  public fun userShareCancelEffect(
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
  ): suspend CoroutineScope.((Any?) -> Unit) -> Unit = { _ ->
    actionCallback.onUserShareCancelAction(
        uiOrigin = uiOrigin,
        pageViewId = pageViewId,
        source = source,
        hasScreenshot = hasScreenshot,
        itemType = itemType,
        activityType = activityType,
        eventId = eventId,
        listingId = listingId,
        performerId = performerId,
        venueId = venueId,
        page = page,
    )
  }
}
