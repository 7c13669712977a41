/*
 * Holds the password login screen's flags and error, plus callbacks for continue, forgot password
 * and input changes.
 */
package com.galrotro.android.auth.presentation

public data class PasswordLoginProps(
    val isTwoFactorChallenge: Boolean,
    val error: AuthUiMessage?,
    val isLoading: Boolean,
    val onContinueClicked: (String) -> Unit,
    val onForgotPasswordClicked: (String) -> Unit,
    val onInputChanged: () -> Unit,
)
