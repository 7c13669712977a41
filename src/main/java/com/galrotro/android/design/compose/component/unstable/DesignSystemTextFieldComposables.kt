/*
 * Wraps the Material outlined text field and text in the design-system theme's typography and
 * colors. The text field passes its inputs through unchanged and only fixes the text style and a
 * full color set for default, focused, disabled and error states. The label composable draws a
 * string in the same style and crossfades between changes of text or error flag.
 */
package com.galrotro.android.design.compose.component.unstable

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

import com.galrotro.android.design.abi.theme.DesignSystemTheme

/**
 * The caller owns the text: the field shows only the value passed in, so onValueChange must lead
 * to a new value being supplied or typing has no visible effect. Keyboard options and actions have
 * no defaults and must be given.
 */
@Composable
fun DesignSystemTextField(
    value: TextFieldValue,
    onValueChange: (value: TextFieldValue) -> Unit,
    keyboardActions: KeyboardActions,
    keyboardOptions: KeyboardOptions,
    modifier: Modifier = Modifier,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    isError: Boolean = false,
    isEnabled: Boolean = true,
    isSingleLine: Boolean = false,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null
) {
    // The label composable uses the same text3 style, so field text and label text match in size.
    val textStyle = DesignSystemTheme.typography.text3.textStyle

    // The disabled border reuses borderPrimary, the same as the unfocused border, so a disabled
    // field is told apart only by its disabled text, label, placeholder and icon colors. With
    // isError true, the critical colors replace the border, cursor, label and icon colors.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        textStyle = textStyle,
        enabled = isEnabled,
        singleLine = isSingleLine,
        placeholder = placeholder,
        label = label,
        modifier = modifier,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        isError = isError,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = DesignSystemTheme.colors.textPrimary,
            backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
            cursorColor = DesignSystemTheme.colors.iconSpecial,
            disabledBorderColor = DesignSystemTheme.colors.borderPrimary,
            disabledLabelColor = DesignSystemTheme.colors.textDisabled,
            disabledLeadingIconColor = DesignSystemTheme.colors.iconDisabled,
            disabledPlaceholderColor = DesignSystemTheme.colors.textDisabled,
            disabledTextColor = DesignSystemTheme.colors.textDisabled,
            disabledTrailingIconColor = DesignSystemTheme.colors.iconDisabled,
            errorBorderColor = DesignSystemTheme.colors.borderCritical,
            errorCursorColor = DesignSystemTheme.colors.iconCritical,
            errorLabelColor = DesignSystemTheme.colors.textCritical,
            errorLeadingIconColor = DesignSystemTheme.colors.iconCritical,
            errorTrailingIconColor = DesignSystemTheme.colors.iconCritical,
            focusedBorderColor = DesignSystemTheme.colors.borderPrimarySelected,
            focusedLabelColor = DesignSystemTheme.colors.textPrimary,
            leadingIconColor = DesignSystemTheme.colors.iconPrimary,
            placeholderColor = DesignSystemTheme.colors.textTertiary,
            trailingIconColor = DesignSystemTheme.colors.iconPrimary,
            unfocusedBorderColor = DesignSystemTheme.colors.borderPrimary,
            unfocusedLabelColor = DesignSystemTheme.colors.textTertiary,
        )
    )
}

/**
 * The crossfade is keyed on the pair of text and flag, so a change in either one fades the old
 * content into the new. For example, with unchanged text and isError going from false to true,
 * tertiary-colored text fades into critical-colored text. The destructured isError shadows the
 * parameter, so each frame takes its color from the state it is drawing.
 */
@Composable
fun DesignSystemTextFieldLabel(
    value: String,
    isError: Boolean
) {
    // Animates between label text and error state changes
    Crossfade(targetState = value to isError) { (text, isError) ->
        Text(
            style = DesignSystemTheme.typography.text3.textStyle,
            color = if (isError) DesignSystemTheme.colors.textCritical else DesignSystemTheme.colors.textTertiary,
            text = text
        )
    }
}
