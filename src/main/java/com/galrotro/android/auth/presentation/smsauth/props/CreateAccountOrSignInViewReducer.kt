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
            // Only the Otp state carries an error to show here. Each other flow state and null map
            // to no error. The branches name every state, so a new OtpFlowState type must be
            // handled here before this compiles.
            return CreateAccountOrSignInProps(
                email = model.email,
                error = when (otpState) {
                    is OtpFlowState.Otp -> otpState.error
                    is OtpFlowState.TwoFactorAuth, is OtpFlowState.PasswordChallenge, is OtpFlowState.BackupCode, null -> null
                },
                toastMessage = model.message,
                onCodeChanged = { dispatch(SmsAuthMessage.Otp.UserUpdatedCode(it)) },
                isRequestingOtp = model.isRequestingOtp,
                onContinueToAccountCreation = { dispatch(SmsAuthMessage.Lifecycle.AccountCreationEntered) },
                onAlreadyHaveAccountClicked = { dispatch(SmsAuthMessage.Lifecycle.SignInEntered()) }
            )
        }
    }
}
