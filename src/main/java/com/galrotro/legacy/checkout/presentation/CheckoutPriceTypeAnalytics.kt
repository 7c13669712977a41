/*
 * Price-type section analytics events, tagged with an optional click id.
 */
package com.galrotro.legacy.checkout.presentation

interface CheckoutPriceTypeAnalytics {
    fun setClickId(clickId: Long?)
    fun priceTypeSectionChangeClicked()
    fun priceTypeBottomSheetChangesApplied()
}
