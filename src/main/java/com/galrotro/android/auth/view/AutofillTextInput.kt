/*
 * Embeds a Material TextInputLayout with a TextInputEditText in Compose through AndroidView,
 * giving platform autofill a classic View field to fill. The factory builds the view once. The
 * remembered update lambda then pushes later value, error and input type changes into the view.
 * User edits flow back through a TextWatcher that calls onValueChange. Both directions compare the
 * text first, so a programmatic setText is not reported back as an edit.
 */
package com.galrotro.android.auth.view

import android.text.Editable
import android.text.TextWatcher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.TextInputLayout.END_ICON_PASSWORD_TOGGLE
import com.galrotro.android.ui.utilities.getThemeColorCompat

@Composable
fun AutofillTextInput(
    modifier: Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    label: String,
    inputType: Int,
    autofillHint: String,
    showPasswordToggle: Boolean,
    error: String?,
) {
    // The watcher is created once in the factory, so it reads these states to see the latest value
    // and callback rather than the ones captured at first composition.
    val currentValue by rememberUpdatedState(value)
    val currentOnValueChange by rememberUpdatedState(onValueChange)

    // This lambda is rebuilt only when inputType, value or error change. Label, autofillHint and
    // showPasswordToggle are applied only in the factory.
    val update = remember(inputType, value, error) {
        {
            view: TextInputLayout ->

            val input = view.editText as TextInputEditText

            view.error = error

            // Without this guard, every recomposition would call setText and reset the caret even
            // when the text already matches.
            if (input.text?.toString() != value.text) {
                input.setText(value.text)
                // After replacing the text, the caret moves to the end; for example, new text
                // "abc" leaves the selection at index 3, and null text gives 0.
                input.setSelection(input.text?.length ?: 0)
            }

            if (input.inputType != inputType) {
                input.inputType = inputType
            }
        }
    }

    AndroidView(
        modifier = modifier,
        factory = { context ->
            val container = TextInputLayout(context).also { layout ->
                layout.hint = label
                layout.error = error
            }

            TextInputEditText(container.context).also { editText ->
                editText.inputType = inputType
                editText.setAutofillHints(autofillHint)
                editText.setBackgroundColor(getThemeColorCompat(androidx.appcompat.R.attr.colorPrimary, editText))
                editText.setText(value.text)
                editText.setSelection(editText.text?.length ?: 0)

                editText.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(editable: Editable?) {
                            val newValue = editable?.toString().orEmpty()
                            // After update's own setText, the new text equals currentValue.text,
                            // so only real user edits reach the callback.
                            if (newValue != currentValue.text) {
                                currentOnValueChange.invoke(TextFieldValue(newValue))
                            }
                        }
                    },
                )
            }
                .let(container::addView)

            if (showPasswordToggle) {
                // This adds the show or hide icon for passwords, but only when the view is first
                // created.
                container.endIconMode = END_ICON_PASSWORD_TOGGLE
            }

            container
        },
        update = update,
    )
}
