/*
 * Replaces the explainer state's value with the given config, so Compose code reading that state
 * recomposes with it.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.MutableState

import com.galrotro.android.trustsignals.presentation.VerifiedPerformerExplainerConfig

internal fun setVerifiedPerformerExplainerConfig(
  config: VerifiedPerformerExplainerConfig,
  verifiedPerformerExplainer: MutableState<VerifiedPerformerExplainerConfig>,
) {
  verifiedPerformerExplainer.value = config
}
