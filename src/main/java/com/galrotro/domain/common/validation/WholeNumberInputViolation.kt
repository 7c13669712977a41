/*
 * Holds the attempted input text for a whole-number violation, reported at Partial level.
 */
package com.galrotro.domain.common.validation

public data class WholeNumberInputViolation(
    val attemptedValue: String,
) : InputViolation, RequiredWholeNumberFixedSizeInputViolationGroup {
    override val requiredLevel: InputValidationLevel = InputValidationLevel.Partial
}
