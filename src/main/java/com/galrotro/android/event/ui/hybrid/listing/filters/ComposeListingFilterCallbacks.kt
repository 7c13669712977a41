/*
 * Receives listing-filter UI events: the Boolean methods get a toggle's new state, and the
 * parameterless ones signal a tap. The callback-holding classes in this package each forward one
 * event here.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

public interface ComposeListingFilterCallbacks {
    public fun onHideVerifiedResaleChecked(checked: Boolean)
    public fun onShowVerifiedResaleChecked(checked: Boolean)
    public fun onAccessCodeClicked()
    public fun onPrimeChecked(checked: Boolean)
    public fun onPackagesClicked()
    public fun onSortByClicked()
    public fun onObstructedViewChecked(checked: Boolean)
    public fun onSupportsPromoCodesChanged(supports: Boolean)
    public fun onAdaSubtypeChanged(subType: String, checked: Boolean)
}
