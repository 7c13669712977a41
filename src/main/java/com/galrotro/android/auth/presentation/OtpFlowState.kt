/*
 * Models the one-time-code and two-factor screens as a closed set of immutable variants, each of
 * which can be written to a Parcel or serialized. Every variant carries an optional error message
 * and a submitting flag.
 */
package com.galrotro.android.auth.presentation

import android.os.Parcelable
import com.galrotro.domain.common.model.auth.TwoFactorAuthMode
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * UI state for the OTP / 2FA (one time password / two factor auth) flows.
 */
@Parcelize
@Serializable
public sealed class OtpFlowState : Parcelable {
    /**
     * The only variant with a resend counter, kept alongside the typed code.
     */
    @Parcelize
    @Serializable
    public data class TwoFactorAuth(
        val twoFactorAuthMode: TwoFactorAuthMode,
        val code: String,
        val error: AuthUiMessage?,
        val isSubmitting: Boolean,
        val resendCount: Int,
    ) : OtpFlowState()

    /**
     * Has no code field, unlike the other code-entry variants.
     */
    @Parcelize
    @Serializable
    public data class BackupCode(
        val twoFactorAuthMode: TwoFactorAuthMode,
        val error: AuthUiMessage?,
        val isSubmitting: Boolean,
    ) : OtpFlowState()

    /**
     * Keyed by delivery channel instead of a two-factor mode.
     */
    @Parcelize
    @Serializable
    public data class Otp(
        val channel: OtpChannel,
        val code: String,
        val error: AuthUiMessage?,
        val isSubmitting: Boolean,
    ) : OtpFlowState()

    /**
     * Carries no code or mode.
     */
    @Parcelize
    @Serializable
    public data class PasswordChallenge(
        val error: AuthUiMessage?,
        val isSubmitting: Boolean,
    ) : OtpFlowState()
}
