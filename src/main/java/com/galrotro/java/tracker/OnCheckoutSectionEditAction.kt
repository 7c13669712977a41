package com.galrotro.java.tracker

/**
 * Tracks that the user edited a checkout section, how they edited it and the click that led there.
 */
interface OnCheckoutSectionEditAction {
    fun onCheckoutSectionEditAction(
        formSection: TsmEnumCheckoutSectionFormSection,
        editType: TsmEnumCheckoutSectionEditType,
        clickId: Long?,
    )
}
