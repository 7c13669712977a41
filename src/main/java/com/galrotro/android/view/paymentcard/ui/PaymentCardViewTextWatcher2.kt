/*
 * Watches the verification code field and forwards its text to the listener. Once the code reaches
 * the length expected for the chosen card type, afterTextChanged moves focus on, before it
 * notifies the listener.
 */
package com.galrotro.android.view.paymentcard.ui

import android.text.Editable
import android.view.View
import com.galrotro.android.common.NoopTextWatcher

internal class PaymentCardViewTextWatcher2(private val cardView: PaymentCardView) : NoopTextWatcher() {
    override fun afterTextChanged(sequence: Editable) {
        val cardType = (cardView.state.state as PaymentCardViewState).partial.cardType
        // An example: a type whose verificationLength is 3 triggers on the third character. With
        // no card type chosen, the code waits for 4.
        val expectedLength = (cardType?.verificationLength ?: 4)
        if (sequence.length == expectedLength.toInt()) {
            val isShowPostalCodeInput = (cardView.state.state as PaymentCardViewState).isShowingPostalCodeInput
            if (isShowPostalCodeInput) {
                cardView.binding.pcvCardPostalCode.requestFocus()
            } else {
                cardView.binding.pcvCardVerification.requestFocus(View.FOCUS_DOWN)
            }
        }

        cardView.textChangedListener?.afterVerification(sequence.toString())
    }

    override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
        cardView.textChangedListener?.beforeVerification(sequence.toString())
    }
}
