/*
 * Opens the dropdown on each click of a field that has options.
 */
package com.galrotro.android.payment.view

import android.view.View

import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView

class BillingAddressViewLambda7 : View.OnClickListener {
    private val hasOptions: Boolean
    private val textView: GalroTroAutoCompleteTextView

    constructor(hasOptions: Boolean, textView: GalroTroAutoCompleteTextView) {
        this.hasOptions = hasOptions
        this.textView = textView
    }

    override fun onClick(view: View?) {
        val companion = BillingAddressView.Companion
        // Unlike the focus listener, this does not check isPopupShowing, so a click on an open
        // list shows it again.
        if (this.hasOptions) {
            this.textView.showDropDown()
        }
    }
}
