/*
 * Holds an input whose size differs from a fixed required size, together with both sizes, and each
 * case sets its own validation level.
 */
package com.galrotro.domain.common.validation

public sealed interface FixedSizeInputViolation : InputViolation, RequiredWholeNumberFixedSizeInputViolationGroup {

    public data class TooLong(
        val currentSize: Int,
        val requiredSize: Int,
    ) : FixedSizeInputViolation {
        /**
         * A value that is too long is reported at Partial, level 0.
         */
        override val requiredLevel: InputValidationLevel = InputValidationLevel.Partial
    }

    public data class TooShort(
        val currentSize: Int,
        val requiredSize: Int,
    ) : FixedSizeInputViolation {
        /**
         * A value that is too short is reported at Full, level 1, unlike TooLong.
         */
        override val requiredLevel: InputValidationLevel = InputValidationLevel.Full
    }
}
