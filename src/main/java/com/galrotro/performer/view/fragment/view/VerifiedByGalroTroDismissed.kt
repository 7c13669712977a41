package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.MutableState

import com.galrotro.performer.presentation.logic.PerformerMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.verifiedByGalroTroDismissed(
  showVerifiedByGalroTroBottomSheet: MutableState<Boolean>,
  onMessage: (message: PerformerMessage) -> Unit,
): Job {
  // Resets the flag to false on Main. It stays false until showVerifiedByGalroTroBottomSheet sets
  // it again.
  return launch(Dispatchers.Main) {
    hideVerifiedByGalroTroBottomSheet(showVerifiedByGalroTroBottomSheet)
  }
}
