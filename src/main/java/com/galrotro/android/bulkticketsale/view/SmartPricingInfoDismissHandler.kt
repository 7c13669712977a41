/*
 * Dismissal callback for the smart pricing info sheet: it stores the given reason in the shared
 * state, then launches an animated hide of the sheet.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Records why the smart pricing info sheet was dismissed, then hides the sheet.
 */
internal class SmartPricingInfoDismissHandler(
    private val sheetState: ModalBottomSheetState,
    private val reasonState: MutableState<SmartPricingInfoBottomSheetDismissalReason>,
    private val scope: CoroutineScope,
) : (SmartPricingInfoBottomSheetDismissalReason) -> Unit {
    override fun invoke(reason: SmartPricingInfoBottomSheetDismissalReason) {
        // The reason is set synchronously before hide is launched, so observers see it before the
        // sheet finishes closing.
        reasonState.value = reason
        scope.launch {
            // hide() suspends, so it must run in the scope.
            sheetState.hide()
        }
    }
}
