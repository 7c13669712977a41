package com.galrotro.domain.common.validation

/**
 * A reason an input value is not valid, with the validation level at which it is reported.
 */
public interface InputViolation {
    public val requiredLevel: InputValidationLevel
}
