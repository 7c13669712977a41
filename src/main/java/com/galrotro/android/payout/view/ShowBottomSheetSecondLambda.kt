/*
 * Expands the held modal bottom sheet, suspending the caller until the show animation completes.
 */
package com.galrotro.android.payout.view

import androidx.compose.material.ModalBottomSheetState

private class ShowBottomSheetSecondLambda(
    private val bottomSheetState: ModalBottomSheetState,
) {
    suspend operator fun invoke() {
        bottomSheetState.show()
    }
}
