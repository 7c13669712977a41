package com.galrotro.java.tracker

/**
 * Logs an event when the user's shipping info loads
 */
interface OnUserShippingLoadAction {
    fun onUserShippingLoadAction(
        editType: TsmEnumUserShippingEditType,
        shippingMethodId: Long?,
        uiOrigin: TsmEnumUserShippingUiOrigin,
    )
}
