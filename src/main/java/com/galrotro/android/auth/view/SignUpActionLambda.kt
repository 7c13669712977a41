/*
 * Small callable classes wrap auth-screen actions so each can be passed wherever a `() -> Unit` is
 * expected. Each one reads its captured state or props when it is called, not when it is built.
 * Some forward field text to a callback, either directly or behind a guard (non-empty backup code,
 * six-character two-factor code). The rest toggle a flag, paste digits or move focus.
 */
package com.galrotro.android.auth.view

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue

import com.galrotro.android.auth.presentation.BackupCodeProps
import com.galrotro.android.auth.presentation.PasswordLoginProps
import com.galrotro.android.auth.presentation.TwoFactorAuthProps
import com.galrotro.domain.common.constraint.ProtectedString

class SignUpActionLambda(val onChange: (String) -> Unit, val state: MutableState<TextFieldValue>) :
    () -> Unit {
    override fun invoke() {
        onChange(state.value.annotatedString.text)
    }
}

class BackupCodeSubmitLambda(val props: BackupCodeProps, val state: MutableState<TextFieldValue>) :
    () -> Unit {
    override fun invoke() {
        // Blank input is ignored, so verifyBackupCode only ever receives non-empty text.
        if (state.value.annotatedString.text.isNotEmpty()) {
            props.verifyBackupCode(state.value.annotatedString.text)
        }
    }
}

class ForgotPasswordLambda(val props: PasswordLoginProps, val email: String) :
    () -> Unit {
    override fun invoke() {
        props.onForgotPasswordClicked(email)
    }
}

class SignUpToggleLambda(val onChange: MutableState<Boolean>, val reset: MutableState<String?>) :
    () -> Unit {
    override fun invoke() {
        // Flips the flag and sets the paired value back to null in the same call, so nothing shown
        // for the previous mode carries over.
        onChange.value = !onChange.value
        reset.value = null
    }
}

class PasteCodeLambda(val clipboardManager: ClipboardManager, val state: TextFieldState) :
    () -> Unit {
    override fun invoke() {
        // Keeps at most the first six digits found in the clipboard text
        val code = clipboardManager.getText()?.text?.filter { it.isDigit() }?.take(6) ?: ""
        // A clipboard with no digits leaves the field untouched, and an unchanged code is not
        // rewritten, so the cursor does not jump; for example "12 34 56 78" becomes "123456".
        if (code.isNotEmpty() && code != state.text.toString()) {
            state.setTextAndPlaceCursorAtEnd(code)
        }
    }
}

class RequestFocusLambda(
    val focusRequester: FocusRequester,
    val keyboardController: SoftwareKeyboardController?
) : () -> Unit {
    override fun invoke() {
        focusRequester.requestFocus()
        // The keyboard controller may be null, in which case only focus is requested.
        keyboardController?.show()
    }
}

class TwoFactorSubmitLambda(val props: TwoFactorAuthProps, val identifier: String) :
    () -> Unit {
    override fun invoke() {
        val code = props.code
        // Only a code of exactly six characters triggers confirmation, and the identifier, not the
        // code, is what gets passed on.
        if (code.length == 6) {
            props.onConfirmCode(identifier)
        }
    }
}
