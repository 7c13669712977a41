/*
 * Parcelable account-number field state with last four digits, user input and error.
 */
package com.galrotro.android.payoutverify.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class AccountNumberField(
        val lastFourDigits: String?,
        var error: FieldError?,
        var userInput: String?
) : Parcelable {
    init {
        // Throws IllegalArgumentException unless it is null or exactly four characters.
        require(lastFourDigits == null || lastFourDigits.length == 4)
    }
}
