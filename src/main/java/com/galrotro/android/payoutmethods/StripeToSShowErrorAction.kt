/*
 * Raises the terms error by setting the fragment's stripeToSShowError value to true;
 * AcceptsStripeToSValidation calls it just before throwing.
 */
package com.galrotro.android.payoutmethods

internal class StripeToSShowErrorAction(
    private val fragment: PayoutMethodInfoEntryFragment
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            stripeToSShowError.value = true
        }
    }
}
