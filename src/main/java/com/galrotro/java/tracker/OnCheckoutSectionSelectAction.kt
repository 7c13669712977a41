package com.galrotro.java.tracker

/**
 * Tracks that the user selected a checkout section, with the click that led there.
 */
interface OnCheckoutSectionSelectAction {
    fun onCheckoutSectionSelectAction(formSection: TsmEnumCheckoutSectionFormSection, clickId: Long?)
}
