/*
 * Watches the expiration year field and passes the listener the month text joined with the new
 * year text. On every change, if the card view reports a non-null expirationYear, it stores that
 * year in the partial state and moves focus to the verification field.
 */
package com.galrotro.android.view.paymentcard.ui

import android.text.Editable
import com.galrotro.android.common.NoopTextWatcher

internal class PaymentCardViewTextWatcher13(private val cardView: PaymentCardView) : NoopTextWatcher() {
    override fun afterTextChanged(sequence: Editable) {
        cardView.textChangedListener?.afterExpiration(mergedExpirationMonth(sequence))
    }

    override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
        cardView.textChangedListener?.beforeExpiration(mergedExpirationMonth(sequence))
    }

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        // When this is null, nothing is stored and focus stays in the year field.
        val year = cardView.expirationYear
        if (year != null) {
            (cardView.state.state as PaymentCardViewState).partial.expirationYear = year
            cardView.binding.pcvCardVerification.requestFocus()
        }
    }

    /**
     * Same month-then-year order as the month field's watcher, so the listener gets one format
     * from both fields.
     */
    private fun mergedExpirationMonth(newSequence: CharSequence): String =
        cardView.binding.pcvCardExpirationMonth.text.toString() + newSequence.toString()
}
