/*
 * Opens the verified-by sheet by launching a main-dispatcher coroutine that sets its flag to true,
 * in the same way as the buyer guarantee opener.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.MutableState

import com.galrotro.performer.presentation.logic.PerformerMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.openVerifiedByGalroTroExplainer(
  showVerifiedByGalroTroBottomSheet: MutableState<Boolean>,
  onMessage: (message: PerformerMessage) -> Unit,
): Job {
  // The Job is a child of the receiver scope, so cancelling that scope before Main runs the block
  // leaves the flag unchanged.
  return launch(Dispatchers.Main) {
    showVerifiedByGalroTroBottomSheet(showVerifiedByGalroTroBottomSheet)
  }
}
