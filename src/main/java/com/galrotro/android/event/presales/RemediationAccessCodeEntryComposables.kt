/*
 * Renders a one-row access-code entry: a text field with a hint overlay, and next to it either an
 * action button or an inline error message. The field keeps its own text state. That state is
 * seeded once from the props and then resynced by an effect whenever the submitted or applied code
 * changes. User edits go to onCodeChange and hide any shown error. The keyboard Done action and
 * the Apply button send the text to onSubmit. When the field holds the applied code, the button
 * instead removes it through onApply and empties the field. While a request is PENDING or
 * IN_FLIGHT, both the field and the button are disabled.
 */
package com.galrotro.android.event.presales

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.api.model.request.RequestState

internal object RemediationAccessCodeEntryComposables {

    @Composable
    fun RemediationAccessCodeEntry(
        props: RemediationAccessCodeEntryProps,
        onSubmit: (String) -> Unit,
        onApply: (String) -> Unit,
        onCodeChange: (String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val requestState = props.requestState
        val submittedCode = props.submittedCode
        val errorMessage = props.errorMessage
        val currentCode = props.currentCode
        // Both PENDING and IN_FLIGHT count as applying. Any other state, including null and ERROR,
        // leaves the field and button enabled.
        val isApplying = requestState == RequestState.PENDING || requestState == RequestState.IN_FLIGHT

        // The state is remembered without keys, so this initial text is read only on first
        // composition. Here only null is skipped, so an empty submittedCode wins over currentCode.
        // Example: submittedCode null and currentCode "VIP1" start the field as "VIP1".
        val code = remember {
            mutableStateOf(
                TextFieldValue(
                    text = submittedCode ?: currentCode ?: ""
                )
            )
        }
        // Show the submitted code, or else the applied one, with the cursor at its end
        LaunchedEffect(submittedCode, currentCode) {
            // Unlike the initial value, empty strings are treated as absent here. When both are
            // null or empty the target is null and the field is left alone, so clearing the props
            // never wipes what the user typed.
            val targetCode = submittedCode?.takeIf { it.isNotEmpty() } ?: currentCode?.takeIf { it.isNotEmpty() }
            // Skipping equal text keeps the user's cursor and selection when the field already
            // shows the target.
            if (targetCode != null && code.value.text != targetCode) {
                code.value = TextFieldValue(
                    text = targetCode,
                    selection = TextRange(targetCode.length)
                )
            }
        }
        // Cleared on each new request state or error, set once the user edits the code
        val errorReset = remember(requestState, errorMessage) { mutableStateOf(false) }
        // All three conditions must hold. A non-empty message in a non-ERROR state is not shown,
        // and neither is an empty message in ERROR.
        val showError = requestState == RequestState.ERROR && !errorReset.value && !errorMessage.isNullOrEmpty()
        val hasFocus = remember { mutableStateOf(false) }
        // Example: currentCode "VIP1" with field "VIP1" makes this true and the button reads
        // Remove. Typing "VIP12" makes it false and the button reads Apply.
        val isAppliedCode = !currentCode.isNullOrEmpty() && code.value.text == currentCode
        val buttonText = stringResource(
            when {
                isApplying -> R.string.sg_applying
                isAppliedCode -> R.string.sg_remove
                else -> R.string.sg_apply
            }
        )
        // Requiring non-empty text means the Apply branch below never submits an empty code
        // through the button.
        val buttonEnabled = !isApplying && code.value.text.isNotEmpty()

        val keyboardController = LocalSoftwareKeyboardController.current

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 16.dp,
                    bottom = 20.dp
                )
                .heightIn(min = 64.dp)
                .border(
                    1.dp,
                    if (showError) DesignSystemTheme.colors.textCritical
                    else if (hasFocus.value) DesignSystemTheme.colors.borderPrimarySelected
                    else DesignSystemTheme.colors.divider,
                    shape = RoundedCornerShape(8.dp),
                )
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // While the error shows, the field box shrinks to its 48dp minimum so the error text
            // can take the row's remaining weight.
            Box(
                modifier = if (showError) Modifier.widthIn(min = 48.dp) else Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                BasicTextField(
                    value = code.value,
                    onValueChange = { newValue ->
                        code.value = newValue
                        if (newValue.text != props.submittedCode) {
                            errorReset.value = true
                            onCodeChange(newValue.text)
                        }
                    },
                    enabled = !isApplying,
                    singleLine = true,
                    textStyle = DesignSystemTheme.typography.text2.textStyle.copy(
                        color = DesignSystemTheme.colors.textPrimary
                    ),
                    cursorBrush = SolidColor(DesignSystemTheme.colors.textPrimary),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Characters,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                            if (code.value.text.isNotEmpty()) {
                                // The keyboard is hidden even when the text is empty, but only
                                // non-empty text is submitted.
                                onSubmit(code.value.text)
                            }
                        },
                    ),
                    modifier = (if (showError) Modifier else Modifier.fillMaxWidth()).onFocusChanged { hasFocus.value = it.hasFocus },
                )

                // The hint is drawn in the same Box, over the empty field, at top start.
                if (code.value.text.isEmpty()) {
                    DesignSystemText(
                        text = stringResource(id = R.string.event_access_code_hint),
                        style = DesignSystemTypography.Style.Text2,
                        color = DesignSystemTypography.Color.Secondary,
                    )
                }
            }

            // The error replaces the button rather than sitting beside it. To get the button back,
            // the user must edit the code, which sets errorReset, or a new request state or
            // message must arrive.
            if (showError) {
                DesignSystemText(
                    text = errorMessage ?: "",
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Critical,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp),
                )
            } else {
                DesignSystemTextButton(
                    text = buttonText,
                    configuration = DesignSystemControlConfiguration.rememberControlConfiguration(enabled = buttonEnabled),
                    onClick = {
                        if (isAppliedCode) {
                            // In the remove path, the applied code is handed to onApply and the
                            // field is then emptied directly. Setting the value here bypasses
                            // onValueChange, so onCodeChange is not called for this clearing.
                            onApply(code.value.text)
                            keyboardController?.hide()
                            code.value = TextFieldValue(text = "")
                        } else {
                            keyboardController?.hide()
                            // This branch runs only when the field differs from the applied code.
                            // The enabled check above keeps the text non-empty and no request
                            // running.
                            onSubmit(code.value.text)
                        }
                    },
                    style = DesignSystemButtonStyle.Primary,
                    modifier = Modifier.padding(start = 16.dp),
                )
            }
        }
    }
}
