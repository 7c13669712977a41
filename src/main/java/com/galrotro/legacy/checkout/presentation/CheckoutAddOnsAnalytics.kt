/*
 * Declares the analytics callbacks that checkout add-on screens report: a click id, skips,
 * extras-line clicks and quantity-selection transitions.
 */
package com.galrotro.legacy.checkout.presentation

interface CheckoutAddOnsAnalytics {

    enum class QuantitySelectionState {
        ADDED,
        UNSELECTED,
        RESELECTED,
        EDITED,
    }

    fun setClickId(clickId: Long?)

    fun onSkipClicked()

    fun rootExtrasClicked()

    fun quantityChanged(state: QuantitySelectionState)
}
