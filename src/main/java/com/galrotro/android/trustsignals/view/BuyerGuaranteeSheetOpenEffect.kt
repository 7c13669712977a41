/*
 * Suspending effect that shows or hides a modal bottom sheet, chosen by the isOpened flag fixed at
 * construction, and calls the current props' onShown only when showing.
 */
package com.galrotro.android.trustsignals.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeProps

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class BuyerGuaranteeSheetOpenEffect(
    private val isOpened: Boolean,
    private val bottomSheetState: ModalBottomSheetState,
    private val nullableProps: MutableState<BuyerGuaranteeProps?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isOpened) {
            // onShown fires before the suspending show() call, so the callback does not wait for
            // the sheet animation to finish.
            nullableProps.value?.onShown?.invoke()
            bottomSheetState.show()
        } else {
            bottomSheetState.hide()
        }
    }
}
