/*
 * Suspends while the modal bottom sheet animates open, so it must be called from a coroutine.
 */
package com.galrotro.android.sellactivitydetail.view

import androidx.compose.material.ModalBottomSheetState

private suspend fun showBottomSheet(bottomSheetState: ModalBottomSheetState) {
  bottomSheetState.show()
}
