/*
 * One shared instance marks a missing value at the Full level.
 */
package com.galrotro.domain.common.validation

public data object RequiredInputViolation : InputViolation, RequiredWholeNumberFixedSizeInputViolationGroup {
    override val requiredLevel: InputValidationLevel = InputValidationLevel.Full
}
