/*
 * Builds the email-entry screen props from the shared sign-in model. The prefilled email, message
 * and loading flag come straight from the model. The error is taken from the OTP flow state, and
 * each callback dispatches an email-entry message.
 */
package com.galrotro.android.auth.presentation.smsauth.props

import com.galrotro.android.auth.presentation.smsauth.CreateAccountOrSignInProps
import com.galrotro.android.auth.presentation.smsauth.OtpFlowState
import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.android.auth.presentation.smsauth.SmsAuthModel
import com.galrotro.oolong.core.ViewReducer

internal interface CreateAccountOrSignInViewReducer : ViewReducer<SmsAuthMessage, SmsAuthModel, CreateAccountOrSignInProps> {
    class Impl : CreateAccountOrSignInViewReducer {
        override fun invoke(model: SmsAuthModel, dispatch: (SmsAuthMessage) -> Unit): CreateAccountOrSignInProps {
            val otpState = model.otpFlowState
            // Only the Otp state supplies an error here. Because this when has no else branch,
            // adding a new OtpFlowState subtype stops compilation until it is listed.
            return CreateAccountOrSignInProps(
                message = model.message,
                error = when (otpState) {
                    is OtpFlowState.Otp -> otpState.error
                    is OtpFlowState.TwoFactorAuth, is OtpFlowState.PasswordChallenge, is OtpFlowState.BackupCode, null -> null
                },
                prefillEmail = model.email,
                isLoading = model.isRequestingOtp,
                onContinue = { dispatch(SmsAuthMessage.EmailEntry.ContinueWithEmail(it)) },
                onScreenShown = { dispatch(SmsAuthMessage.EmailEntry.LandingPageShown) },
                onEmailChanged = { dispatch(SmsAuthMessage.EmailEntry.EmailFieldChanged) },
            )
        }
    }
}
