package com.galrotro.android.bulkticketsale.view

import androidx.compose.material.ModalBottomSheetState

/**
 * Animates the passed sheet state to hidden from a coroutine.
 */
internal suspend fun hideCameraBottomSheet(cameraSheetState: ModalBottomSheetState) {
    cameraSheetState.hide()
}
