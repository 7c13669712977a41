/*
 * Closes the passed modal bottom sheet; callers resume after hiding ends.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideCameraPermissionSheet(cameraPermissionSheetState: ModalBottomSheetState) {
    cameraPermissionSheetState.hide()
}
