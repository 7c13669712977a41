/*
 * Suspends while the modal bottom sheet animates to hidden, so it must run inside a coroutine.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
private suspend fun hideBottomSheet(modalBottomSheetState: ModalBottomSheetState) {
    modalBottomSheetState.hide()
}
