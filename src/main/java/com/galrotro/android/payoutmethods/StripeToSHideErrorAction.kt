/*
 * Clears the terms error by setting the fragment's stripeToSShowError value to false;
 * AcceptsStripeToSValidation calls it when the terms are accepted.
 */
package com.galrotro.android.payoutmethods

internal class StripeToSHideErrorAction(
    private val fragment: PayoutMethodInfoEntryFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            stripeToSShowError.value = false
        }
    }
}
