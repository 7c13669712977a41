package com.galrotro.android.incentiveprogram.data.api

import com.galrotro.domain.common.model.ApiEnum

/**
 * Program state as the status endpoint reports it. The declaration order matters: the repository
 * stops further reads for the states at ordinals 1 and 3 (completed, and done pending its reward).
 * Values that match no entry decode as [UNKNOWN].
 */
enum class IncentiveProgramStateResponse(override val apiValue: String) : ApiEnum<IncentiveProgramStateResponse> {
    ELIGIBLE_NOT_ENROLLED("eligible_not_enrolled"),
    ENROLLED_COMPLETED("enrolled_completed"),
    ENROLLED_IN_PROGRESS("enrolled_in_progress"),
    ENROLLED_PENDING_DONE("enrolled_pending_done"),
    INELIGIBLE_GEO("ineligible_geo"),
    LOCKED_OUT("locked_out"),
    NOT_IN_EXPERIMENT("not_in_experiment"),
    PROGRAM_INACTIVE("program_inactive"),
    UNKNOWN("unknown"),
}
