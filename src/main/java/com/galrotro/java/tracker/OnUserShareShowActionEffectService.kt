/*
 * Builds a deferred tracking effect for a performer share button. Calling userShareShowEffect only
 * captures the page view id and the optional performer id. actionCallback fires once each time the
 * returned suspend lambda runs in a CoroutineScope, and the function argument that lambda receives
 * is ignored.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

public class OnUserShareShowActionEffectService(
    private val actionCallback: OnUserShareShowAction,
) {
  public fun userShareShowEffect(
    pageViewId: String,
    performerId: Long? = null,
  ): suspend CoroutineScope.((Any?) -> Unit) -> Unit {
    // Origin, source, screenshot flag and item type are fixed here, and event, listing, venue and
    // page are always sent as null.
    val uiOrigin = TsmEnumUserShareUiOrigin.PERFORMER
    val source = TsmEnumUserShareSource.SHARE_BUTTON
    val hasScreenshot = false
    val itemType = TsmEnumUserShareItemType.PERFORMER
    return { _ ->
      actionCallback.onUserShareShowAction(uiOrigin = uiOrigin,
          pageViewId = pageViewId,
          source = source,
          hasScreenshot = hasScreenshot,
          itemType = itemType,
          eventId = null,
          listingId = null,
          performerId = performerId,
          venueId = null,
          page = null,
      )
  	}
  }
}
