/*
 * Copies each Boolean it is invoked with into the fragment's acceptsStripeToS field, which the
 * terms validation and the success action later read.
 */
package com.galrotro.android.payoutmethods

internal class AcceptsStripeToSChangeHandler(
    private val fragment: PayoutMethodInfoEntryFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.acceptsStripeToS = value
    }
}
