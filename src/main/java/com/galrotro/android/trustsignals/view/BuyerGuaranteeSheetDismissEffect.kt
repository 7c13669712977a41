/*
 * Suspending callback that calls the current props' onDismiss, reading the MutableState only when
 * invoked.
 */
package com.galrotro.android.trustsignals.view

import androidx.compose.runtime.MutableState

import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeProps

internal class BuyerGuaranteeSheetDismissEffect(
    private val nullableProps: MutableState<BuyerGuaranteeProps?>
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Does nothing when props or onDismiss is null.
        nullableProps.value?.onDismiss?.invoke()
    }
}
