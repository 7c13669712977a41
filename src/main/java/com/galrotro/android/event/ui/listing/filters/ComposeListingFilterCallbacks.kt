package com.galrotro.android.event.ui.listing.filters

/**
 * What the rows of the filters sheet report: button rows are pressed, switch rows get their new
 * checked state.
 */
interface ComposeListingFilterCallbacks {
    fun onPackagesPressed()

    fun onAccessCodePressed()

    fun onPrimeCheckedChange(checked: Boolean)

    fun onAccessibilityCheckedChange(subtype: String, checked: Boolean)

    fun onShowVerifiedResaleCheckedChange(checked: Boolean)

    fun onHideVerifiedResaleCheckedChange(checked: Boolean)

    fun onObstructedViewCheckedChange(checked: Boolean)
}
