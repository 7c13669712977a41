/*
 * On the IME next action while the card number field has focus, moves that field's cursor to the
 * end of its text; every path returns false, so the action is never consumed.
 */
package com.galrotro.android.view.paymentcard.ui

import android.text.Editable
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class PaymentCardViewEditorActionListener(private val paymentCardView: PaymentCardView) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (!paymentCardView.binding.pcvCardNumber.hasFocus()
            || actionId != EditorInfo.IME_ACTION_NEXT
        ) {
            return false
        }
        val text: Editable? = paymentCardView.binding.pcvCardNumber.text
        // A null text gives position 0, so an empty or unset field still gets a valid selection.
        paymentCardView.binding.pcvCardNumber.setSelection(text?.length ?: 0)

        // False leaves the action unconsumed, so the default next-field move happens.
        return false
    }
}
