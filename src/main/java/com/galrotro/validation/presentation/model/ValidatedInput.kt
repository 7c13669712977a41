package com.galrotro.validation.presentation.model

import androidx.compose.runtime.Immutable
import com.galrotro.domain.common.validation.InputViolation

/**
 * A specific input field, which either has a current input [Impl.currentValue] & [violation],
 * meaning the model is currently invalid for a specific reason.
 *
 * Or has no [violation] with a [Impl.currentValue], meaning the model is currently valid.
 */
@Immutable
public interface ValidatedInput<Violation : InputViolation> {
    public val violation: InputViolation?

    @Immutable
    public data class Impl<Violation: InputViolation>(
        val currentValue: String,
        override val violation: InputViolation?,
        val pristine: Boolean,
    ) : ValidatedInput<Violation>

    public companion object {
        // A new field starts empty with no violation and pristine set to true, so it reads as
        // valid until a violation is set.
        public fun <Violation: InputViolation> create(): Impl<Violation> {
            return Impl<Violation>(
                currentValue = "",
                violation = null,
                pristine = true,
            )
        }
    }
}
