package com.galrotro.android.browse.presentation

import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Only dismisses the status on the repository; no Message is dispatched afterwards.
 */
internal fun BrowseEffects.dismissIncentiveProgramToast(
  status: IncentiveProgramStatus.Actionable,
): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
  // The dismissal is finished even if the effect's scope gets cancelled.
  withContext(NonCancellable) {
    incentiveProgramRepository.dismiss(status)
  }
}
