package com.galrotro.android.auth.view

import com.galrotro.android.auth.presentation.smsauth.TwoFactorAuthProps

/**
 * Sample state with no resends, no error, an empty code, and no-op callbacks.
 */
private val twoFactorAuthProps: TwoFactorAuthProps = TwoFactorAuthProps(
    error = null,
    isLoading = false,
    code = "",
    resendCount = 0,
    onSubmitCode = { _, _ -> },
    onUseBackupCodes = {},
    onResendSms = {},
    onCodeChanged = {},
    onScreenShown = {},
)
