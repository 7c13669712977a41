/*
 * Streams whether the settings incentive program needs user action, and dispatches a message only
 * when that flag flips.
 */
package com.galrotro.android.settings.presentation

import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramSurface
import com.galrotro.android.incentiveprogram.data.repository.IncentiveProgramRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal fun SettingsEffects.observeIncentiveProgram(): suspend CoroutineScope.((SettingsMessage) -> Unit) -> Unit = { dispatch ->
    (incentiveProgramRepository as IncentiveProgramRepositoryImpl)
        .status(IncentiveProgramSurface.Settings)
        .map { it is IncentiveProgramStatus.Actionable }
        .distinctUntilChanged()
        .collect { isActionable ->
            dispatch(SettingsMessage.OnIncentiveProgramActionableChanged(isActionable))
        }
}
