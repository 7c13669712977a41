package com.galrotro.domain.common.failure.domain

import androidx.compose.runtime.Stable

import com.galrotro.domain.common.failure.DomainFailure

/**
 * Failure from validating input that must be a whole number of a fixed length.
 */
@Stable
data class WholeNumberFixedSizeInputValidationFailure(
    val isNumericValidation: WholeNumberInputValidationFailureReason?,
    val isFixedSizeValidation: FixedSizeInputValidationFailureReason?,
) : DomainFailure()
