/*
 * Calls the incentive program repository's refresh with its MINIMUM_INTERVAL constant and false,
 * and dispatches no message.
 */
package com.galrotro.android.settings.presentation

import com.galrotro.android.incentiveprogram.data.repository.IncentiveProgramRepositoryImpl
import kotlinx.coroutines.CoroutineScope

internal fun SettingsEffects.refreshIncentiveProgram(): suspend CoroutineScope.((SettingsMessage) -> Unit) -> Unit = {
    (incentiveProgramRepository as IncentiveProgramRepositoryImpl)
        .refresh(
            IncentiveProgramRepositoryImpl.MINIMUM_INTERVAL,
            false,
        )
}
