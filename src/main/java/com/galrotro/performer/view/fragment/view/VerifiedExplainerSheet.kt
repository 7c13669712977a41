package com.galrotro.performer.view.fragment.view

import androidx.compose.material.ModalBottomSheetState

import com.galrotro.android.trustsignals.presentation.VerifiedPerformerExplainerConfig

/**
 * Imperatively reflects the desired [config] on the underlying bottom sheet
 * state. Non-null [config] shows the sheet; null config hides it if it is visible.
 */
internal suspend fun syncVerifiedExplainerSheet(
  config: VerifiedPerformerExplainerConfig?,
  state: ModalBottomSheetState,
) {
  // A non-null config always calls show. Hide is called only when the sheet is visible, so a null
  // config with a hidden sheet does nothing.
  when {
    config != null -> state.show()
    state.isVisible -> state.hide()
  }
}
