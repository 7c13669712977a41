package com.galrotro.java.tracker

/**
 * Logs an error event while the user edits their payout info
 */
interface OnUserPayoutInfoEditErrorAction {
    fun onUserPayoutInfoEditErrorAction(
        editType: TsmEnumUserPayoutInfoEditEditType,
        errorCode: Long,
        errorMessage: String,
        uiOrigin: TsmEnumUserPayoutInfoEditUiOrigin,
        payoutMethodId: String,
        stepName: TsmEnumUserPayoutInfoEditStepName? = null,
    )
}
