/*
 * Renders a single-line, borderless text field for an access code that fills the row's remaining
 * width through its weight. Each edit clears any shown error and stores the text uppercased and
 * trimmed in codeText. Pressing Done on the keyboard launches clickAction in coroutineScope. That
 * call disables the button, shows applyingText, clears focus and then applies the code. Button and
 * label state is shared with the caller through the MutableState parameters.
 */
package com.galrotro.android.event.ui.hybrid

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

@Composable
internal fun RowScope.AccessCodeInputField(
    clearErrorAction: () -> Unit,
    codeText: MutableState<String>,
    coroutineScope: CoroutineScope,
    applyingText: String,
    focusManager: FocusManager,
    applyAction: (String) -> Unit,
    buttonEnabled: MutableState<Boolean>,
    buttonText: MutableState<String>
) {
    val keyboardOptions = KeyboardOptions.Default.copy(
        capitalization = KeyboardCapitalization.Characters,
        autoCorrectEnabled = false,
        imeAction = ImeAction.Done
    )
    val keyboardActions = KeyboardActions(
        onDone = {
            coroutineScope.launch {
                // Done uses the same clickAction as onClickLambda, so the keyboard and the button
                // behave alike.
                clickAction(applyingText, focusManager, applyAction, buttonEnabled, buttonText, codeText)
            }
        }
    )
    // Keyed on clearErrorAction and codeText so one lambda is reused across recompositions until
    // either changes.
    val accessCodeEntryActionField = remember(clearErrorAction, codeText) {
        { newCode: String ->
            clearErrorAction()
            // Locale.ROOT keeps the result independent of the device language, and trim runs on
            // every keystroke, so " ab12 " becomes "AB12".
            codeText.value = newCode.uppercase(Locale.ROOT).trim()
        }
    }

    TextField(
        modifier = Modifier.weight(1f),
        value = codeText.value,
        onValueChange = accessCodeEntryActionField,
        label = { Text(text = "Access code") },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = Color.Transparent,
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent
        )
    )
}
