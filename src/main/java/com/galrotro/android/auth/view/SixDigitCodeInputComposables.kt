/*
 * Shows a six-digit code entry made of a visible row of digit boxes and a hidden text field that
 * takes the keyboard input. The field's TextFieldState is filtered to at most six digits. A
 * snapshotFlow reports each change of the field through onValueChange, and a second effect keyed
 * on value writes outside changes back into the field. The boxes are drawn from the caller's
 * value, not from the field state, so what they show follows the caller's state. Focus is
 * requested once the lifecycle reaches RESUMED; tapping the row focuses the field and shows the
 * keyboard, and long-pressing it pastes clipboard text into the field.
 */
package com.galrotro.android.auth.view

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.galrotro.android.design.compose.component.control.digit.DesignSystemDigitInput
import com.galrotro.android.design.compose.component.control.digit.DigitInputState
import kotlinx.coroutines.flow.first

/**
 * Composables for entering a six-digit code on the auth screens.
 */
object SixDigitCodeInputComposables {

    /**
     * An [InputTransformation] that upholds the invariants of the six-digit code input:
     *
     * - The input must not contain more than 6 digits at any time.
     * - All characters must be digits.
     * - Non-digit characters are to be stripped from the beginning, middle and end of the input,
     *   and truncated at the 6th digit.
     */
    private val SixDigitInputTransformation: InputTransformation = InputTransformation {
        // Keeps only digits, then the first six of them; for example "12-34 5678" becomes "123456"
        // and "a1b2c3d4e5f6g7" becomes "123456".
        val original = asCharSequence()
        val preprocessed = original
            .filter { it.isDigit() }
            .take(6)
            .toString()

        // Replaces the whole buffer only when filtering changed something, so input that is
        // already valid passes through without an extra edit.
        if (preprocessed != original.toString()) {
            replace(
                0,
                original.length,
                preprocessed,
            )
        }
    }

    /**
     * A row of six digit boxes backed by an invisible text field that receives the keyboard input.
     *
     * Tapping the row focuses the field and shows the keyboard, long-pressing it pastes the
     * clipboard text. If [type] is given, it is set as the content type of the text field.
     */
    @Composable
    internal fun SixDigitCodeInput(
        modifier: Modifier,
        value: String,
        onValueChange: (String) -> Unit,
        isError: Boolean,
        readOnly: Boolean,
        type: ContentType?,
    ) {
        val focusRequester = remember { FocusRequester() }
        val interactionSource = remember { MutableInteractionSource() }
        val keyboardController = LocalSoftwareKeyboardController.current
        val clipboardManager = LocalClipboardManager.current

        // The value is used only to seed the state on first composition; later changes of value
        // reach the field through the effect keyed on value below.
        val fieldState = rememberTextFieldState(value)
        // Wrapped with rememberUpdatedState so the long-lived collector below always reads the
        // latest value and callback without having to restart.
        val latestValue by rememberUpdatedState(value)
        val latestOnValueChange by rememberUpdatedState(onValueChange)

        // Keyed on Unit, so one collector runs for as long as this composable is in composition.
        // The inequality check keeps it from reporting text the caller already holds, such as the
        // text just synced in from value.
        LaunchedEffect(Unit) {
            snapshotFlow { fieldState.text.toString() }.collect { newValue ->
                if (newValue != latestValue) {
                    latestOnValueChange(newValue)
                }
            }
        }

        // Restarts on each new value. The comparison skips the write when the field itself
        // produced this value, which leaves the cursor where it is.
        LaunchedEffect(value) {
            if (fieldState.text.toString() != value) {
                // Sync an external change of the value into the field.
                fieldState.setTextAndPlaceCursorAtEnd(value)
            }
        }

        val lifecycle = LocalLifecycleOwner.current
        // first suspends until the state is at least RESUMED, then focus is requested once; a new
        // lifecycle owner starts the wait again.
        LaunchedEffect(lifecycle) {
            // Focus the input once the lifecycle is resumed.
            lifecycle.lifecycle
                .currentStateFlow
                .first {
                    it.isAtLeast(Lifecycle.State.RESUMED)
                }

            focusRequester.requestFocus()
        }

        val onPasteClicked: () -> Unit = remember(clipboardManager, fieldState) {
            {
                // An empty clipboard returns null, and then nothing happens; otherwise the plain
                // text of the clip replaces the whole field.
                clipboardManager.getText()?.let {
                    fieldState.setTextAndPlaceCursorAtEnd(it.text)
                }
            }
        }

        // The column is always tagged as an SMS one-time code for autofill, whatever type is
        // passed.
        val columnModifier = modifier
            .semantics { contentType = ContentType.SmsOtpCode }

        // When readOnly is set, both the row's click handling and the hidden field are disabled.
        val handleInteractions = !readOnly

        val onPasteClickForDigits: () -> Unit = remember(onPasteClicked) {
            {
                onPasteClicked()
            }
        }

        val showKeyboardForDigits: () -> Unit = remember(keyboardController) {
            {
                focusRequester.requestFocus()
                keyboardController?.show()
            }
        }

        Column(
            modifier = columnModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // indication is null, so a tap or long-press on the row shows no ripple.
            Row(
                modifier = Modifier
                    .combinedClickable(
                        enabled = handleInteractions,
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = showKeyboardForDigits,
                        onLongClick = onPasteClickForDigits,
                    ),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Box i shows the character of value at index i, or nothing when value is shorter.
                // The selected box is the one whose index equals value.length, the next one to
                // fill: with value "12" that is box 2, and with six characters no box is selected.
                // An error marks every box ERROR, whatever is selected.
                for (i in 0..5) {
                    val text = value.getOrNull(i)?.toString().orEmpty()
                    val isSelected = value.length == i && !readOnly
                    val state = when {
                        isError -> DigitInputState.ERROR
                        isSelected -> DigitInputState.FOCUSED
                        else -> DigitInputState.EMPTY
                    }

                    // Requests focus and shows the keyboard like a tap on the row, but only when
                    // not read-only.
                    val onFocusChange = remember(readOnly, keyboardController) {
                        {
                            if (!readOnly) {
                                focusRequester.requestFocus()
                                keyboardController?.show()
                            }
                        }
                    }

                    // Pastes through the same handler as a long-press on the row, gated on
                    // readOnly.
                    val onTap = remember(readOnly, onPasteClicked) {
                        {
                            if (!readOnly) {
                                onPasteClicked()
                            }
                        }
                    }

                    DesignSystemDigitInput(
                        Modifier,
                        text,
                        state,
                        onFocusChange,
                        onTap,
                    )
                }
            }

            // Invisible text field that receives the keyboard input.
            val textFieldModifier = Modifier
                .focusRequester(focusRequester)
                .then(
                    if (type != null) {
                        // Adds the caller's content type to the text field on top of the column's
                        // SmsOtpCode tag.
                        Modifier.semantics { contentType = type }
                    } else {
                        Modifier
                    },
                )
                .height(0.dp)
            // A height of 0 dp and an empty decorator keep the field invisible while it can still
            // hold focus and receive number-keyboard input on a single line.
            BasicTextField(
                state = fieldState,
                modifier = textFieldModifier,
                enabled = handleInteractions,
                readOnly = false,
                inputTransformation = SixDigitInputTransformation,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                ),
                lineLimits = TextFieldLineLimits.SingleLine,
                // Draws nothing; the digit boxes above show the value.
                decorator = TextFieldDecorator { },
            )
        }
    }
}
