/*
 * Models the steps of a sign-in challenge flow as a sealed set of states: password, code sent over
 * a channel, backup code, and two-factor code. Each state carries its own error message and
 * submitting flag, and can be serialized or parcelled so the current step can be saved and
 * restored.
 */
package com.galrotro.android.auth.presentation.smsauth

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import com.galrotro.android.auth.presentation.AuthUiMessage
import com.galrotro.android.auth.presentation.OtpChannel
import com.galrotro.domain.common.model.auth.TwoFactorAuthMode
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Immutable
sealed class OtpFlowState : Parcelable {

    @Serializable
    @Parcelize
    data class PasswordChallenge(
        val error: AuthUiMessage?,
        val isSubmitting: Boolean,
    ) : OtpFlowState()

    @Serializable
    @Parcelize
    data class Otp(
        val channel: OtpChannel,
        val code: String,
        val error: AuthUiMessage?,
        val isSubmitting: Boolean,
    ) : OtpFlowState() {

        companion object {
            /**
             * Starts code entry for the given channel with a blank code, no error and no
             * submission in progress.
             */
            fun empty(channel: OtpChannel): Otp {
                return Otp(
                    channel = channel,
                    code = "",
                    error = null,
                    isSubmitting = false,
                )
            }
        }
    }

    @Serializable
    @Parcelize
    data class BackupCode(
        val twoFactorAuthMode: TwoFactorAuthMode,
        val error: AuthUiMessage?,
        val isSubmitting: Boolean,
    ) : OtpFlowState()

    /**
     * resendCount is stored with the state, so it is saved and restored together with the typed
     * code.
     */
    @Serializable
    @Parcelize
    data class TwoFactorAuth(
        val twoFactorAuthMode: TwoFactorAuthMode,
        val code: String,
        val error: AuthUiMessage?,
        val isSubmitting: Boolean,
        val resendCount: Int,
    ) : OtpFlowState()
}
