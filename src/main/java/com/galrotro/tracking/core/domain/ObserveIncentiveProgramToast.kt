/*
 * Forwards each incentive program status for the browse toast surface into the message loop as
 * OnIncentiveProgramStatusChanged.
 */
package com.galrotro.tracking.core.domain

import com.galrotro.android.browse.presentation.BrowseEffects
import com.galrotro.android.browse.presentation.Message
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramSurface
import com.galrotro.android.incentiveprogram.data.repository.IncentiveProgramRepositoryImpl

/**
 * Unlike the Job-returning observers, this suspends in collect until the flow completes or the
 * calling coroutine is cancelled, so it occupies the caller's coroutine.
 */
internal suspend fun BrowseEffects.observeIncentiveProgramToast(
  dispatch: (Message) -> Unit,
): Unit = (incentiveProgramRepository as IncentiveProgramRepositoryImpl)
  .status(IncentiveProgramSurface.BrowseToast)
  .collect { status ->
    dispatch(Message.OnIncentiveProgramStatusChanged(status))
  }
