package com.galrotro.java.tracker

/** Interface for tracker actions */
public interface OnUserShareShowAction {
  /**
   *  Open native share dialog
   */public fun onUserShareShowAction(uiOrigin: TsmEnumUserShareUiOrigin, pageViewId: String,
      source: TsmEnumUserShareSource, hasScreenshot: Boolean, itemType: TsmEnumUserShareItemType,
      eventId: Long? = null, listingId: String? = null, performerId: Long? = null, venueId: Long? =
      null, page: String? = null)
}
