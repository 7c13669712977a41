/*
 * Holds the outcome of an enrollment attempt: the actionable status kept aside and the error to
 * show. None is the starting state, with neither set.
 */
package com.galrotro.android.incentiveprogram.presentation.props

import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramEnrollmentResult
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus

data class IncentiveProgramEnrollState(
    val held: IncentiveProgramStatus.Actionable?,
    val error: IncentiveProgramEnrollError?,
) {

    /**
     * Maps a result to an error, then keeps held only on refusal. Refused keeps held with error
     * Refused, Failed clears held with error Failed, and Enrolled returns a state equal to None.
     */
    fun finished(result: IncentiveProgramEnrollmentResult): IncentiveProgramEnrollState {
        val error = when (result) {
            IncentiveProgramEnrollmentResult.Enrolled -> null
            IncentiveProgramEnrollmentResult.Refused -> IncentiveProgramEnrollError.Refused
            IncentiveProgramEnrollmentResult.Failed -> IncentiveProgramEnrollError.Failed
        }
        // Only a refusal keeps the held status
        val held = when (error) {
            IncentiveProgramEnrollError.Refused -> this.held
            IncentiveProgramEnrollError.Failed -> null
            null -> null
        }
        return IncentiveProgramEnrollState(held = held, error = error)
    }

    companion object {
        val None = IncentiveProgramEnrollState(
            held = null,
            error = null,
        )
    }
}
