package com.galrotro.java.tracker

/**
 * The item-click service casts it to AnalyticsActionTrackerImpl.
 */
public interface OnModalItemClickAction {
    fun onModalItemClickAction(
        modalType: TsmEnumModalItemModalType,
        itemType: TsmEnumModalItemItemType,
        ui_origin: TsmEnumModalItemUiOrigin?
    )
}
