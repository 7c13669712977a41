/*
 * Handles the card number field. onTextChanged strips the input to digits and picks a card type
 * only when exactly one type's weak pattern matches. It then caps the digits and runs a Luhn check
 * at full length. It stores the result as lastCardNumber and writes the reformatted number back
 * with the cursor restored. A Luhn pass at full length also fills the partial card field and moves
 * focus to the expiration month. The before and after callbacks only forward the text to the
 * listener.
 */
package com.galrotro.android.view.paymentcard.ui

import android.text.Editable
import com.galrotro.android.R
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.view.paymentcard.model.PaymentCardType
import com.galrotro.android.view.paymentcard.ui.internal.Luhn

/**
 * Formats the card number while typing, detecting the card type and checking the full number with Luhn.
 */
internal class PaymentCardViewTextWatcher10(private val cardView: PaymentCardView) : NoopTextWatcher() {
    /**
     * Set before setText, so the onTextChanged call that setText causes returns at once and clears
     * the flag.
     */
    private var isChangingSelf = false
    /**
     * The text this watcher last wrote. Only its length is compared, to spot an edit that left the
     * formatted length unchanged.
     */
    private var lastFormattedString: String? = null

    override fun afterTextChanged(sequence: Editable) {
        cardView.textChangedListener?.afterNumber(sequence.toString())
    }

    override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
        cardView.textChangedListener?.beforeNumber(sequence.toString())
    }

    override fun onTextChanged(textSequence: CharSequence, start: Int, before: Int, count: Int) {
        val sequence = textSequence.toString()
        if (isChangingSelf) {
            isChangingSelf = false
            return
        }
        // Edits made while the field has no focus leave the state and the text untouched.
        if (!cardView.binding.pcvCardNumber.isFocused) {
            return
        }
        val numbers = sequence.replace("[^0-9]".toRegex(), "")
        var cardType: PaymentCardType? = null
        if (numbers.isNotEmpty()) {
            var matchingPatterns = 0
            // lookingAt matches only a prefix of the digits. If no type or several types match,
            // the result falls back to null.
            for (type in PaymentCardType.values()) if (type.weakPattern.matcher(numbers).lookingAt()) {
                matchingPatterns++
                cardType = type
            }
            if (matchingPatterns != 1) {
                cardType = null
            }
        }
        cardView.onCardTypeChanged(cardType)
        val lastCardNumber: String = if (cardType == null) {
            // When no single type matches, four or more digits turn the text critical and are cut
            // to the first four, for example "12345" becomes "1234".
            if (numbers.length >= 4) {
                val pcvCardNumber = cardView.binding.pcvCardNumber
                pcvCardNumber.setTextColor(getThemeColorCompat(R.attr.sgColorTextCritical, pcvCardNumber))
                numbers.substring(0, 4)
            } else {
                numbers
            }
        } else {
            val maxLength = cardType.maxAcceptableLength
            val maxedNumbers: String = if (numbers.length > maxLength) {
                numbers.substring(0, maxLength)
            } else {
                numbers
            }
            // Checked only at exactly maxLength. For example, with maxLength 16, substring(12)
            // gives the last four digits that are stored and shown.
            if (maxedNumbers.length == maxLength) {
                if (Luhn.check(maxedNumbers)) {
                    (cardView.state.state as PaymentCardViewState).partial.lastFourDigits = maxedNumbers.substring(maxLength - 4)
                    cardView.showCardPartialField()
                    cardView.binding.pcvCardPart.text = maxedNumbers.substring(maxedNumbers.length - 4)
                    cardView.binding.pcvCardExpirationMonth.requestFocus()
                    cardView.applyCardNumberNormalTextAppearance()
                } else {
                    val pcvCardNumber = cardView.binding.pcvCardNumber
                    pcvCardNumber.setTextColor(getThemeColorCompat(R.attr.sgColorTextCritical, pcvCardNumber))
                }
            } else {
                // Below full length the normal appearance is set again.
                cardView.applyCardNumberNormalTextAppearance()
            }
            maxedNumbers
        }
        (cardView.state.state as PaymentCardViewState).lastCardNumber = lastCardNumber
        isChangingSelf = true
        var selectionEnd = cardView.binding.pcvCardNumber.selectionEnd
        // Taken before setText, because the new text can have a different length.
        val isEndSelection = selectionEnd == cardView.binding.pcvCardNumber.text?.length
        var formatted =
            PaymentCardView.getReformattedCardNumber(cardNumber = lastCardNumber, paymentCardType = cardType, isDeleting = false, cursorPosition = start)
        // The formatted length matches the previous write and the edit start falls on a space. In
        // that case the number is reformatted with isDeleting true and the cursor is moved back
        // one.
        if (lastFormattedString?.length == formatted.length && formatted.isNotEmpty() && start < formatted.length && formatted[start] == ' ') {
            formatted = PaymentCardView.getReformattedCardNumber(cardNumber = lastCardNumber, paymentCardType = cardType, isDeleting = true, cursorPosition = start)
            --selectionEnd
        }
        lastFormattedString = formatted
        cardView.binding.pcvCardNumber.setText(formatted)
        // A cursor that was at the end stays at the end. Otherwise it keeps its old offset, which
        // is not shifted for spaces that were added or removed.
        if (isEndSelection) {
            cardView.binding.pcvCardNumber.setSelection(lastFormattedString!!.length)
        } else {
            cardView.binding.pcvCardNumber.setSelection(selectionEnd)
        }
    }
}
