/*
 * Holds the text of a whole-number, fixed-size input and an optional failure restricted to that
 * input's own validation failure kinds.
 */
package com.galrotro.presentation.model

import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.WholeNumberFixedSizeInputValidationFailure

data class WholeNumberFixedSizeInputField(
    override val currentValue: String,
    override val validationFailure: FailureDomain<out WholeNumberFixedSizeInputValidationFailure>? = null,
) : ValidatedInput<FailureDomain<out WholeNumberFixedSizeInputValidationFailure>> {

    companion object
}
