package com.galrotro.validation.presentation.props

import androidx.compose.runtime.Immutable
import com.galrotro.domain.common.validation.InputViolation
import com.galrotro.validation.presentation.model.ValidatedInput

/**
 * Ui props for a specific input field, with an optional [violation] of type [Violation].
 *
 * Handles the [onValueChanged] callback & determines if the input field is [isEnabled].
 *
 * @see ValidatedInput
 */
@Immutable
public interface ValidatedInputProps<Violation : InputViolation> : InputProps,
    ValidatedInput<Violation> {
    public companion object {
        /**
         * The current value and violation always come from impl. The UI state is attached
         * alongside them.
         */
        public fun <Violation: InputViolation> create(
            impl: ValidatedInput.Impl<Violation>,
            isEnabled: Boolean,
            onValueChanged: (String) -> Unit,
        ): ValidatedInputProps<Violation> {
            return Impl(
                input = impl,
                isEnabled = isEnabled,
                onValueChanged = onValueChanged
            )
        }
    }

    /**
     * Private, so create is the only way to build one. Data-class equality includes the callback,
     * so passing a new lambda makes instances unequal.
     */
    @Immutable
    private data class Impl<Violation : InputViolation>(
        private val input: ValidatedInput.Impl<Violation>,
        override val isEnabled: Boolean,
        override val onValueChanged: (String) -> Unit,
    ) : ValidatedInputProps<Violation> {
        /**
         * Read once at construction, so a later model needs a new props instance.
         */
        override val currentValue: String = input.currentValue
        override val violation: InputViolation? = input.violation
    }
}
