package com.galrotro.java.tracker

/**
 * The show service casts it to AnalyticsActionTrackerImpl.
 */
public interface OnModalShowAction {
    fun onModalShowAction(
        modalType: TsmEnumModalShowModalType,
        itemId: String? = null,
        uiOrigin: TsmEnumModalShowUiOrigin,
        versionId: String? = null
    )
}
