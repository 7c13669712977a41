/*
 * Shows a design-system text field bound to validated input props and keeps its own TextFieldValue
 * so the cursor position persists. Edits go up through props.onValueChanged. Values that come back
 * through props are merged into the local state by an effect keyed on the text.
 */
package com.galrotro.validation.view

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.validation.presentation.props.ValidatedInputProps

@Composable
public fun BoundInputField(
    label: String,
    props: ValidatedInputProps<*>,
    modifier: Modifier = Modifier,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    configuration: DesignSystemControlConfiguration = DesignSystemControlConfiguration.Default,
    singleLine: Boolean = true,
    isInError: Boolean = false,
) {
    val textFieldValue = props.currentValue
    // remember has no key, so this state is built from props only once, with the caret at the end.
    // Later prop values reach it only through the effect below.
    val valueState = remember { 
        mutableStateOf(
            TextFieldValue(
                text = textFieldValue, 
                selection = TextRange(textFieldValue.length, textFieldValue.length)
            )
        ) 
    }

    LaunchedEffect(textFieldValue) {
        // After the user's own keystroke the local text already matches, so the selection is left
        // alone.
        if (textFieldValue != valueState.value.text) {
            valueState.value = valueState.value.copy(
                text = textFieldValue,
                selection = if (valueState.value.selection.start < textFieldValue.length) {
                    // Moves the caret by the change in length. With the caret at 2 in "1234" and a
                    // new value "12345", the caret becomes 2 + 5 − 4 = 3.
                    with(valueState.value.selection.start + textFieldValue.length - valueState.value.text.length) {
                        TextRange(start = this, end = this)
                    }
                } else {
                    valueState.value.selection
                }
            )
        }
    }

    DesignSystemTextField(
        value = valueState.value,
        label = label,
        onValueChange = remember(props) {
            {
                // Only text changes go upward. Changes that move only the selection update local
                // state alone.
                if (props.currentValue != it.text) {
                    props.onValueChanged(it.text)
                }

                if (valueState.value != it) {
                    valueState.value = it
                }
            }
        },
        modifier = modifier,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        isError = isInError,
        configuration = configuration,
    )
}
