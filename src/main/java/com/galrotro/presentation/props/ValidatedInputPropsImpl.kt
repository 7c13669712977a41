/*
 * Implements the props by delegating currentValue and validationFailure to the wrapped field and
 * storing only the callback itself.
 */
package com.galrotro.presentation.props

import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.presentation.model.ValidatedInput
import com.galrotro.presentation.model.WholeNumberFixedSizeInputField

/**
 * Generic type arguments are erased at runtime, so casting the field to ValidatedInput of the
 * requested failure type cannot be checked; the warning is suppressed.
 */
@Suppress("UNCHECKED_CAST")
internal class ValidatedInputPropsImpl<ValidationFailure : FailureDomain<*>>(
    field: WholeNumberFixedSizeInputField,
    override val onValueChanged: (value: String) -> Unit,
) : ValidatedInputProps<ValidationFailure>, ValidatedInput<ValidationFailure> by field as ValidatedInput<ValidationFailure>
