/*
 * A function object that writes each props value it receives into a Compose mutable state, so
 * composables reading that state recompose.
 */
package com.galrotro.android.payout.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.payout.presentation.props.PayoutProps

private class PayoutPropsStateSetter(
    private val props: MutableState<PayoutProps>,
) : (PayoutProps) -> Unit {
    override fun invoke(p: PayoutProps) {
        props.value = p
    }
}
