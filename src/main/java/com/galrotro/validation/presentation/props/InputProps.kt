/*
 * Common UI contract for a text input: its shown value, enabled flag and change callback.
 */
package com.galrotro.validation.presentation.props

import androidx.compose.runtime.Immutable

@Immutable
public interface InputProps {
    public val currentValue: String
    public val isEnabled: Boolean
    public val onValueChanged: (String) -> Unit
}
