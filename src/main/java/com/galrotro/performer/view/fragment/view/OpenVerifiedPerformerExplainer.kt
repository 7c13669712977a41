/*
 * Shows the verified performer explainer by storing the given config into Compose state, through
 * setVerifiedPerformerExplainerConfig, from a coroutine on the main dispatcher.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.MutableState

import com.galrotro.android.trustsignals.presentation.VerifiedPerformerExplainerConfig
import com.galrotro.performer.presentation.logic.PerformerMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.openVerifiedPerformerExplainer(
  config: VerifiedPerformerExplainerConfig,
  verifiedPerformerExplainer: MutableState<VerifiedPerformerExplainerConfig>,
  onMessage: (message: PerformerMessage.Navigation) -> Unit,
): Job {
  // The config is captured now but written only when Main runs the block, and a later call's
  // config overwrites it.
  return launch(Dispatchers.Main) {
    setVerifiedPerformerExplainerConfig(config, verifiedPerformerExplainer)
  }
}
