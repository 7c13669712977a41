/*
 * Turns one of three OTP actions into a no-argument callback chosen by classId, so one class can
 * back several buttons.
 */
package com.galrotro.android.auth.view

import com.galrotro.android.auth.presentation.OtpVerificationProps

public class OneTimePasswordComposablesLambda9(
    private val props: OtpVerificationProps,
    private val target: String,
    private val classId: Byte,
) : Function0<Unit> {
    // classId selects which callback receives the target
    public override fun invoke() {
        // Any value other than 0 or 1 goes to the password fallback, which does not use target.
        when (classId) {
            0.toByte() -> props.onResendCode.invoke(target)
            1.toByte() -> props.onResendCodeToOtherChannel.invoke(target)
            else -> props.onUsePasswordFallback.invoke()
        }
    }
}
