package com.galrotro.android.auth.presentation.reducers.update

import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.auth.presentation.AuthModel
import com.galrotro.android.auth.presentation.OtpChannel
import com.galrotro.android.auth.presentation.OtpFlowState
import com.galrotro.android.auth.presentation.effect.AuthEmailEntryEffects
import com.galrotro.android.auth.presentation.effect.AuthOtpVerificationEffects
import com.galrotro.android.auth.presentation.effect.AuthTrackerEffects
import com.galrotro.oolong.core.UpdateReducer

import dev.zacsweers.metro.Inject

import kotlin.Pair

import oolong.effect.none

internal interface AuthOtpVerificationUpdateReducer : UpdateReducer<AuthMessage.OtpVerification, AuthMessage, AuthModel> {

    @Inject
    class Impl(
        private val otpVerificationEffects: AuthOtpVerificationEffects,
        private val emailEntryEffects: AuthEmailEntryEffects,
        private val trackerEffects: AuthTrackerEffects,
    ) : AuthOtpVerificationUpdateReducer {

        /**
         * Static, so the handler can run without an Impl or its injected effects, and Java can
         * call it as a static method.
         */
        companion object {
            /**
             * Handles the OTP screen being shown. When the flow is already in an OTP stage for
             * the same [channel], the model is returned unchanged; otherwise the flow enters a
             * fresh OTP stage for [channel]. No effect is produced in either case.
             */
            @JvmStatic
            fun handleOtpScreenShown(
                model: AuthModel,
                channel: OtpChannel,
            ): Pair<AuthModel, oolong.effect.Effect<AuthMessage>> = when (val flow = model.otpFlowState) {
                is OtpFlowState.Otp -> when (channel) {
                    // For the same channel, the existing Otp state is kept as it is, not reset to
                    // a blank one.
                    flow.channel -> model to none()
                    else -> OtpFlowState.Otp(channel, "", null, false).run {
                        // The model's channel is set to match the new flow state, so the two never
                        // disagree.
                        model.copy(otpFlowState = this, channel = this.channel) to none()
                    }
                }
                is OtpFlowState.PasswordChallenge,
                is OtpFlowState.TwoFactorAuth,
                is OtpFlowState.BackupCode,
                null -> OtpFlowState.Otp(channel, "", null, false).run {
                    // Any non-OTP stage, or no stage at all, is replaced by a blank Otp state.
                    model.copy(otpFlowState = this, channel = this.channel) to none()
                }
            }
        }
    }
}
