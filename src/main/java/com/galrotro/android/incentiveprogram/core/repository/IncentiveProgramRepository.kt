package com.galrotro.android.incentiveprogram.core.repository

import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus

/**
 * Source of the user's incentive program status.
 */
interface IncentiveProgramRepository {
    /** Hides [actionable] on the surfaces that show it until its state or counts change. */
    suspend fun dismiss(actionable: IncentiveProgramStatus.Actionable)
}
