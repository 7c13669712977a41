/*
 * Each violation carries its own message, as a numeric message code or as text, and a validation
 * level that defaults to Partial unless the caller passes another.
 */
package com.galrotro.domain.common.validation

/**
 * Marks an InputViolation as overridable.
 */
public sealed interface OverridingInputViolation : InputViolation, RequiredWholeNumberFixedSizeInputViolationGroup {

    public data class ManuallyEncodedInputViolation(
        val messageCode: Int,
        override val requiredLevel: InputValidationLevel = InputValidationLevel.Partial,
    ) : OverridingInputViolation

    public data class ApiDrivenViolation(
        val message: String,
        override val requiredLevel: InputValidationLevel = InputValidationLevel.Partial,
    ) : OverridingInputViolation
}
