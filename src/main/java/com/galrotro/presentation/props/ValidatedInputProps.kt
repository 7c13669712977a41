/*
 * Adds a value-change callback to a validated input, so one object can carry a field's text, its
 * failure and the handler for edits.
 */
package com.galrotro.presentation.props

import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.WholeNumberFixedSizeInputValidationFailure
import com.galrotro.presentation.model.ValidatedInput
import com.galrotro.presentation.model.WholeNumberFixedSizeInputField

// TODO: Finish generalizing form field validation, refactor usages (Use delegation)
interface ValidatedInputProps<ValidationFailure : FailureDomain<*>> :
    ValidatedInput<ValidationFailure> {

    companion object {

        /**
         * Builds the props by pairing the given field with the callback; the result reports the
         * field's current value and failure and calls onValueChanged when the value is edited.
         */
        fun create(
            field: WholeNumberFixedSizeInputField,
            onValueChanged: (value: String) -> Unit,
        ): ValidatedInputProps<FailureDomain<out WholeNumberFixedSizeInputValidationFailure>> =
            ValidatedInputPropsImpl(
                field,
                onValueChanged,
            )
    }

    val onValueChanged: (value: String) -> Unit
}
