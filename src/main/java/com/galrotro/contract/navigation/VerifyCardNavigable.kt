package com.galrotro.contract.navigation

import androidx.fragment.app.Fragment

/**
 * Opens the screen where the user re-enters the verification code of a saved card.
 */
interface VerifyCardNavigable {
    /**
     * cardType is the ordinal of the card's type; the result comes back to [fragment].
     */
    fun navigateToVerifyCard(cardType: Int, fragment: Fragment, lastFourDigits: String?, errorMessage: String?)
}
