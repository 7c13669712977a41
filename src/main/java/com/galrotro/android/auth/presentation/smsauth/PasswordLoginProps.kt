/*
 * Holds password-step state, including whether it serves a two-factor challenge, an optional error
 * and a loading flag, plus string-taking submit and forgot-password callbacks and a change
 * callback.
 */
package com.galrotro.android.auth.presentation.smsauth

import androidx.compose.runtime.Immutable
import com.galrotro.android.auth.presentation.AuthUiMessage

@Immutable
public data class PasswordLoginProps(
    val isTwoFactorChallenge: Boolean,
    val error: AuthUiMessage?,
    val isLoading: Boolean,
    val onSubmitPassword: (String) -> Unit,
    val onForgotPassword: (String) -> Unit,
    val onPasswordChanged: () -> Unit,
)
