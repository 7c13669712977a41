/*
 * Opens the buyer guarantee sheet by setting its flag to true in a coroutine on the main
 * dispatcher.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.MutableState

import com.galrotro.performer.presentation.logic.PerformerMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.openBuyerGuaranteeExplainer(
  showBuyerGuaranteeBottomSheet: MutableState<Boolean>,
  onMessage: (message: PerformerMessage.Navigation) -> Unit,
): Job {
  // Returns the Job at once; the flag changes only when Main runs the block.
  return launch(Dispatchers.Main) {
    showBuyerGuaranteeBottomSheet(showBuyerGuaranteeBottomSheet)
  }
}
