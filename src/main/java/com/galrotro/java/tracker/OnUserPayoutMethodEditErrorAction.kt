package com.galrotro.java.tracker

/**
 * Logs an error event while the user edits their payout method
 */
interface OnUserPayoutMethodEditErrorAction {
    fun onUserPayoutMethodEditErrorAction(
        method: TsmEnumUserPayoutMethodEditMethod,
        editType: TsmEnumUserPayoutMethodEditEditType,
        errorCode: Long,
        errorMessage: String,
        uiOrigin: TsmEnumUserPayoutMethodEditUiOrigin,
        payoutMethodId: String,
    )
}
