/*
 * Checks the fragment's acceptsStripeToS flag and hides or shows the terms error through the two
 * error actions. When the flag is false it also throws InvalidInputException, so the click
 * listener's validation loop marks the form invalid.
 */
package com.galrotro.android.payoutmethods

import com.galrotro.android.ui.utilities.InvalidInputException

internal class AcceptsStripeToSValidation(
    private val fragment: PayoutMethodInfoEntryFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            if (acceptsStripeToS) {
                StripeToSHideErrorAction(fragment).invoke()
            } else {
                StripeToSShowErrorAction(fragment).invoke()
                // The error is shown before the throw, so the user sees it even though the caller
                // only catches the exception and moves on.
                throw InvalidInputException("Stripe terms of service were not accepted")
            }
        }
    }
}
