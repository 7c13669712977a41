/*
 * Resets the typed code, the error and the submitting flag of the code-entry flow states, and
 * returns every other state, and null, unchanged.
 */
package com.galrotro.android.auth.presentation.smsauth

internal fun clearCodeAndError(state: OtpFlowState?): OtpFlowState? = when (state) {
    is OtpFlowState.Otp -> state.copy(code = "", error = null, isSubmitting = false)

    is OtpFlowState.TwoFactorAuth -> state.copy(
        code = "",
        error = null,
        isSubmitting = false,
    )

    is OtpFlowState.PasswordChallenge,
    is OtpFlowState.BackupCode,
    -> state

    null -> state
}
