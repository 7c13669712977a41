/*
 * Builds the OTP verification screen props from the shared sign-in model. It first settles on one
 * active channel, and that channel then picks the shown send timestamp and the screen-shown event.
 * Resend and switch callbacks turn a channel choice into the matching message. They carry the
 * model's email as it was when these props were built.
 */
package com.galrotro.android.auth.presentation.smsauth.props

import com.galrotro.android.auth.presentation.OtpChannel
import com.galrotro.android.auth.presentation.smsauth.OtpFlowState
import com.galrotro.android.auth.presentation.smsauth.OtpVerificationProps
import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.android.auth.presentation.smsauth.SmsAuthModel
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.oolong.core.ViewReducer

internal interface OtpVerificationViewReducer : ViewReducer<SmsAuthMessage, SmsAuthModel, OtpVerificationProps> {
    class Impl : OtpVerificationViewReducer {
        override fun invoke(model: SmsAuthModel, dispatch: (SmsAuthMessage) -> Unit): OtpVerificationProps {
            val otpDisplayState = model.otpFlowState as? OtpFlowState.Otp
            // The channel falls back from the Otp state's channel to lastOtpChannel and then to
            // Sms. For example, in a PasswordChallenge state with no earlier channel, the result
            // is Sms.
            val activeChannel = otpDisplayState?.channel ?: model.lastOtpChannel ?: OtpChannel.Sms

            // isLoading is true while a code is being submitted or a new one requested. The code
            // is empty outside the Otp state.
            return OtpVerificationProps(
                channel = activeChannel,
                error = otpDisplayState?.error,
                isLoading = otpDisplayState?.isSubmitting == true || model.isRequestingOtp,
                code = otpDisplayState?.code.orEmpty(),
                lastOtpSentAtMillis = when (activeChannel) {
                    // The timestamp follows the active channel, so on the email channel the screen
                    // gets the email send time rather than the SMS one.
                    OtpChannel.Sms -> model.lastSmsOtpSentAtMillis
                    OtpChannel.Email -> model.lastEmailOtpSentAtMillis
                },
                phoneLastTwoDigits = model.phoneLastTwoDigits,
                canSendSmsOtp = model.canSendSmsOtp,
                onSubmitCode = { code, email -> dispatch(SmsAuthMessage.OtpVerification.OnSubmitOtpCode(ProtectedString(code), email)) },
                onResendCode = { channel ->
                    val email = model.email.orEmpty()
                    when (channel) {
                        // A null model email is sent as an empty string, here and in
                        // onSwitchChannel.
                        OtpChannel.Sms -> dispatch(SmsAuthMessage.OtpVerification.UserClickedResendSms(email))
                        OtpChannel.Email -> dispatch(SmsAuthMessage.OtpVerification.UserClickedResendEmailOtp(email))
                    }
                },
                onSwitchChannel = { channel ->
                    val email = model.email.orEmpty()
                    when (channel) {
                        // Choosing a channel asks for a code on that channel, which is a separate
                        // message from a resend.
                        OtpChannel.Email -> dispatch(SmsAuthMessage.OtpVerification.UserClickedSendToEmail(email))
                        OtpChannel.Sms -> dispatch(SmsAuthMessage.OtpVerification.UserClickedSendToPhone(email))
                    }
                },
                onUsePassword = { dispatch(SmsAuthMessage.Password.UserClickedUsePassword(it)) },
                onCodeChanged = { dispatch(SmsAuthMessage.OtpVerification.OtpCodeChanged(it)) },
                onScreenShown = {
                    when (activeChannel) {
                        // The event uses the channel fixed when these props were built, not one
                        // chosen later.
                        OtpChannel.Sms -> dispatch(SmsAuthMessage.OtpVerification.SmsOtpScreenShown)
                        OtpChannel.Email -> dispatch(SmsAuthMessage.OtpVerification.EmailOtpScreenShown)
                    }
                },
            )
        }
    }
}
