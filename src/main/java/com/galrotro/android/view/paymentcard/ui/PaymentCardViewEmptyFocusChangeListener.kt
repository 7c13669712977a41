/*
 * Accepts every focus change and does nothing with it.
 */
package com.galrotro.android.view.paymentcard.ui

import android.view.View

class PaymentCardViewEmptyFocusChangeListener : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // no-op
    }
}
