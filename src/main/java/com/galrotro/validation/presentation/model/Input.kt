/*
 * Declares a contract for inputs that expose their current text value.
 */
package com.galrotro.validation.presentation.model

public interface Input {
    public val currentValue: String
}
