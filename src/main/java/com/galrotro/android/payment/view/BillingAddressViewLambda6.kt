/*
 * Opens the option dropdown as soon as a field that has options gains focus.
 */
package com.galrotro.android.payment.view

import android.view.View

import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView

class BillingAddressViewLambda6 : View.OnFocusChangeListener {
    private val hasOptions: Boolean
    private val textView: GalroTroAutoCompleteTextView

    constructor(hasOptions: Boolean, textView: GalroTroAutoCompleteTextView) {
        this.hasOptions = hasOptions
        this.textView = textView
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val companion = BillingAddressView.Companion
        if (this.hasOptions && hasFocus) {
            // Checking isPopupShowing keeps an already open list from being shown again. Without
            // options, the focus change is ignored.
            if (!this.textView.isPopupShowing) {
                this.textView.showDropDown()
            }
        }
    }
}
