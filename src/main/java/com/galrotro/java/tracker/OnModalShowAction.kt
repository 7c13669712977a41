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
    ) {
        // Implementers of the explainer shape alone take the event there; that shape has no
        // version id.
        onModalShowAction(
            TsmEnumModalModalType.valueOf(modalType.name),
            item_id = itemId,
            ui_origin = TsmEnumModalUiOrigin.valueOf(uiOrigin.name)
        )
    }

    /**
     * The explainer modals' shape: only modalType is required; the other fields are optional.
     */
    fun onModalShowAction(
        modalType: TsmEnumModalModalType,
        item_id: String? = null,
        item_type: String? = null,
        content_id: String? = null,
        content_type: String? = null,
        ui_origin: TsmEnumModalUiOrigin? = null,
        duration_impression_sec: Long? = null,
        duration_open_sec: Long? = null,
        cta_type: String? = null
    )
}
