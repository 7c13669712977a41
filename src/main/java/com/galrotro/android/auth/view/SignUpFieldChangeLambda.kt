/*
 * Stores each new field value and clears that field's error, so editing removes the message until
 * the next validation.
 */
package com.galrotro.android.auth.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class SignUpFieldChangeLambda(
    private val onChange: MutableState<TextFieldValue>,
    private val onError: MutableState<String?>
) : (TextFieldValue) -> Unit {
    override fun invoke(p1: TextFieldValue) {
        onChange.value = p1
        onError.value = null
    }
}
