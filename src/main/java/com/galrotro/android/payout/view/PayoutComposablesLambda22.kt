/*
 * Supplies the continue action for payout input forms by opening a modal bottom sheet. show()
 * suspends, so it runs in a coroutine launched on scope, and invoke returns before the sheet has
 * finished appearing.
 */
package com.galrotro.android.payout.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import com.galrotro.android.payout.presentation.props.PayoutProps

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class PayoutComposablesLambda22(
    val initialized: PayoutProps.Initialized,
    val scope: CoroutineScope,
    val sheetState: ModalBottomSheetState,
    val classId: Byte,
) : Function0<Unit> {
    override fun invoke() {
        // Every classId value takes the same path. Each invocation launches its own coroutine that
        // calls sheetState.show().
        when (classId.toInt()) {
            0 -> {
                val onAddressSearchQueryUpdated = initialized.onAddressSearchQueryUpdated
                scope.launch {
                    sheetState.show()
                }
            }
            else -> {
                val onAddressSearchQueryUpdated = initialized.onAddressSearchQueryUpdated
                scope.launch {
                    sheetState.show()
                }
            }
        }
    }
}
