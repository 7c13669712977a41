package com.galrotro.android.auth.view

import com.galrotro.android.auth.presentation.smsauth.TwoFactorAuthProps

/**
 * Sample state with zero remaining attempts, no backend error, empty message, and no-op callbacks.
 */
private val twoFactorAuthProps: TwoFactorAuthProps = TwoFactorAuthProps(
    backendError = null,
    isLoading = false,
    errorMessage = "",
    remainingAttempts = 0,
    twoFactorAuthVerification = {},
    onResetFlow = {},
    onTransientError = {},
    onBackupCodeClick = {},
    onSendCodeViaTextMessageClick = {},
)
