/*
 * Pairs a fixed-size violation with a whole-number violation so that both are reported together at
 * the Partial level.
 */
package com.galrotro.domain.common.validation

public data class FixedSizeAndWholeNumberInputViolations(
    val fixedSizeInputViolation: FixedSizeInputViolation,
    val wholeNumberInputViolation: WholeNumberInputViolation,
) : InputViolation, RequiredWholeNumberFixedSizeInputViolationGroup {
    override val requiredLevel: InputValidationLevel = InputValidationLevel.Partial
}
