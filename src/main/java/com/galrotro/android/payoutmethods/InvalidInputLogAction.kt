/*
 * Writes one debug line through the fragment's logger when form validation has failed. The tag is
 * the fragment's class name, so these entries sort with the fragment's own logs.
 */
package com.galrotro.android.payoutmethods

internal class InvalidInputLogAction(
    private val fragment: PayoutMethodInfoEntryFragment
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            logger.d(TAG, "User provided invalid input")
        }
    }

    private companion object {
        const val TAG = "PayoutMethodInfoEntryFragment"
    }
}
