/*
 * Calls the password-login navigation callback only when the password and email fields are both
 * non-empty and loginWithPassword is false. The email is passed as plain text and the password is
 * wrapped in ProtectedString.
 */
package com.galrotro.android.auth.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.galrotro.domain.common.constraint.ProtectedString

private class LoginNavigateAction(
    private val loginWithPassword: Boolean,
    private val onNavigateToLoginWithPassword: (String, ProtectedString) -> Unit,
    private val passwordValue: MutableState<TextFieldValue>,
    private val emailValue: MutableState<TextFieldValue>,
) {
    /**
     * Does nothing if either field is empty or loginWithPassword is true; text made only of spaces
     * still counts as non-empty.
     */
    public fun navigate() {
        if (passwordValue.value.annotatedString.text.isNotEmpty()) {
            if (emailValue.value.annotatedString.text.isNotEmpty()) {
                if (!loginWithPassword) {
                    onNavigateToLoginWithPassword(
                        emailValue.value.annotatedString.text,
                        ProtectedString(passwordValue.value.annotatedString.text)
                    )
                }
            }
        }
    }
}
