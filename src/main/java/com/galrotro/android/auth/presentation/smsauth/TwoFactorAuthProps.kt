/*
 * Holds the two-factor screen's state, meaning the code, resend count, loading flag and optional
 * error. It also holds the handlers for code edits, submission, SMS resend, backup codes and
 * screen display.
 */
package com.galrotro.android.auth.presentation.smsauth

import androidx.compose.runtime.Immutable
import com.galrotro.android.auth.presentation.AuthUiMessage

@Immutable
public data class TwoFactorAuthProps(
    val error: AuthUiMessage?,
    val isLoading: Boolean,
    val code: String,
    val resendCount: Int,
    val onSubmitCode: (String, String) -> Unit,
    val onUseBackupCodes: (Boolean) -> Unit,
    val onResendSms: () -> Unit,
    val onCodeChanged: (String) -> Unit,
    val onScreenShown: (Boolean) -> Unit,
)
