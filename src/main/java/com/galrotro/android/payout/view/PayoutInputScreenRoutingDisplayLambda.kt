/*
 * When invoked, it reports the props' current input section to the props' section-displayed
 * callback, suspending until that callback returns.
 */
package com.galrotro.android.payout.view

import com.galrotro.android.payout.presentation.props.PayoutProps

private class PayoutInputScreenRoutingDisplayLambda(
    private val props: PayoutProps.Initialized,
) {
    suspend operator fun invoke() {
        props.onInputSectionDisplayed(props.currentInputSection)
    }
}
