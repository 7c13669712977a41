/*
 * Suspends while the held modal bottom sheet expands, resuming once the show animation has
 * finished.
 */
package com.galrotro.android.payout.view

import androidx.compose.material.ModalBottomSheetState

private class ShowBottomSheetFirstLambda(
    private val bottomSheetState: ModalBottomSheetState,
) {
    suspend operator fun invoke() {
        bottomSheetState.show()
    }
}
