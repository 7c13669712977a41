/*
 * Reports the payout info screen to analytics with the fragment's analyticsContext, but only while
 * the fragment's userVisibleHint is true.
 */
package com.galrotro.android.payoutmethods

internal class TrackScreenViewAction(
    private val fragment: PayoutMethodInfoEntryFragment
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            if (userVisibleHint) {
                analytics.onPayoutInfoShow(analyticsContext)
            }
        }
    }

}
