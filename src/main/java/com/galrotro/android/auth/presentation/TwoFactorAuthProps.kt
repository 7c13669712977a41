/*
 * Bundles what a two-factor code screen renders from: optional error, loading flag, current code
 * and resend count, plus callbacks for each user action.
 */
package com.galrotro.android.auth.presentation

import com.galrotro.domain.common.model.auth.TwoFactorAuthMode

data class TwoFactorAuthProps(
    val error: AuthUiMessage?,
    val isLoading: Boolean,
    val code: String,
    val resendCount: Int,
    val onConfirmCode: (String) -> Unit,
    val onUseBackupCodesClick: (String) -> Unit,
    val onResendCodes: () -> Unit,
    val onCodeChange: (String, String) -> Unit,
    val onScreenShown: (TwoFactorAuthMode) -> Unit,
)
