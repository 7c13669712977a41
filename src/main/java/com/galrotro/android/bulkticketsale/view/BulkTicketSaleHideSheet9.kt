/*
 * Wraps the suspend hide call so a coroutine scope can close it.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideGalleryBottomSheet(galleryBottomSheetState: ModalBottomSheetState) {
    galleryBottomSheetState.hide()
}
