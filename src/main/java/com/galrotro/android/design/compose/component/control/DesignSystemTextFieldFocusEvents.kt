package com.galrotro.android.design.compose.component.control

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The same text field for callers that also say whether its focus events are valid (the bulk price
 * input passes false while its sheet is showing). This field reports no focus events to its caller,
 * so the flag changes nothing in how it is drawn.
 */
@Composable
fun DesignSystemTextField(
    value: TextFieldValue,
    label: String,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    @Suppress("UNUSED_PARAMETER") hasValidFocusEvents: Boolean,
) {
    DesignSystemTextField(
        value = value,
        label = label,
        onValueChange = onValueChange,
        modifier = modifier,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
    )
}
