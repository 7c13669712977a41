package com.galrotro.android.incentiveprogram.core.model

/** Progress counts for an incentive program. */
data class IncentiveProgramProgress(
    val confirmed: Int,
    val required: Int,
    val pending: Int,
)
