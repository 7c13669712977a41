package com.galrotro.domain.common.validation

/**
 * The level number ranks Partial (0) below Full (1).
 */
public enum class InputValidationLevel(public val level: Int) {

    /**
     * We need to show when a value is not valid
     */
    Partial(0),

    /**
     * We need to show when the value has not been provided
     */
    Full(1),
}
