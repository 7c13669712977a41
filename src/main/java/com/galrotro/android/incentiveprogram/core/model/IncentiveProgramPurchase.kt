package com.galrotro.android.incentiveprogram.core.model

/** Purchase-level state for an incentive program. */
data class IncentiveProgramPurchase(
    val baseline: Int,
    val completes: Boolean
)
