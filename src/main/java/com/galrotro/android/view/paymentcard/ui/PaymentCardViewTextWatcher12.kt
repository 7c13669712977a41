/*
 * Watches the expiration month field. Before and after each change it passes the listener the
 * month text joined with the year text. Once the month holds two characters, focus moves to the
 * year field.
 */
package com.galrotro.android.view.paymentcard.ui

import android.text.Editable
import com.galrotro.android.common.NoopTextWatcher

internal class PaymentCardViewTextWatcher12(private val cardView: PaymentCardView) : NoopTextWatcher() {
    override fun afterTextChanged(sequence: Editable) {
        cardView.textChangedListener?.afterExpiration(mergedExpiration(sequence))
    }

    override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
        cardView.textChangedListener?.beforeExpiration(mergedExpiration(sequence))
    }

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        if (sequence.length == 2) {
            cardView.binding.pcvCardExpirationYear.requestFocus()
        }
    }

    /**
     * Month first, then year. For example, "04" and "27" give "0427".
     */
    private fun mergedExpiration(newSequence: CharSequence): String =
        newSequence.toString() + cardView.binding.pcvCardExpirationYear.text.toString()
}
