package com.galrotro.android.auth.presentation

/**
 * Screen state plus callbacks; the screen reports user events only through these lambdas.
 */
data class TwoFactorAuthProps(
    val error: AuthUiMessage?,
    val isLoading: Boolean,
    val code: String,
    val resendCount: Int,
    val onSubmitCode: (String) -> Unit,
    val onUseBackupCodes: () -> Unit,
    val onResendSms: () -> Unit,
    val onCodeChanged: () -> Unit,
    val onScreenShown: () -> Unit,
)
