/*
 * Reformats the postal code field as the user types and forwards the text before and after each
 * change to the card view's text listener. onTextChanged stores the text in the partial state,
 * picks a numeric or alphanumeric format, then rewrites the field and puts the cursor at the end.
 * The skipNext flag makes the onTextChanged call caused by that rewrite return early. That call
 * has already stored the formatted text, so the state ends up holding the formatted text.
 */
package com.galrotro.android.view.paymentcard.ui

import android.text.Editable
import android.text.TextUtils
import com.galrotro.android.common.NoopTextWatcher
import java.util.Locale
import kotlin.math.min

internal class PaymentCardViewTextWatcher1(private val cardView: PaymentCardView) : NoopTextWatcher() {

    /**
     * Set just before setText, so the nested onTextChanged call from setText clears it and returns
     * without formatting again.
     */
    private var skipNext = false

    override fun afterTextChanged(sequence: Editable) {
        val listener = cardView.textChangedListener
        listener?.afterPostalCode(sequence.toString())
    }

    override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
        val text = sequence.toString()
        cardView.textChangedListener?.beforePostalCode(text)
    }

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        (cardView.state.state as PaymentCardViewState).partial.postalCode = sequence.toString()
        if (skipNext) {
            skipNext = false
            return
        }

        skipNext = true
        val text = sequence.toString()

        // 0 = numeric, 1 = alphanumeric, 2 = decided by the first character typed
        var postalCodeInputType = (cardView.state.state as PaymentCardViewState).postalCodeInputType
        if (postalCodeInputType == 2) {
            // An example: "K1A" starts with a letter and gives 1. Both "" and "12" give 0.
            postalCodeInputType = if (!TextUtils.isEmpty(text) && !Character.isDigit(text[0])) 1 else 0
        }

        val formatted: String
        if (postalCodeInputType == 1) {
            val normalized = text
                .uppercase(Locale.getDefault())
                .replace(Regex("[^A-Z0-9]"), "")

            // An example: "k1a-0b1" becomes "K1A0B1", then "K1A 0B1". Characters past the sixth
            // are dropped, and three characters or fewer get no space.
            formatted = if (normalized.length >= 3) {
                normalized.substring(0, 3) +
                    if (normalized.length >= 4) " " + normalized.substring(3, min(normalized.length, 6)) else ""
            } else {
                normalized
            }
        } else {
            // An example: "12345-6789" keeps only its digits and is cut to five, giving "12345".
            formatted = text
                .replace(Regex("[^0-9]"), "")
                .let { if (it.length > 5) it.substring(0, 5) else it }
        }

        cardView.binding.pcvCardPostalCode.apply {
            setText(formatted)
            setSelection(formatted.length)
        }
    }
}
