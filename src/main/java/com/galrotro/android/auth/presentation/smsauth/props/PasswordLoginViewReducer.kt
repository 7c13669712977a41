/*
 * Builds the password screen props from the shared sign-in model. Error and loading come only from
 * the password-challenge flow state. The two-factor flag depends on a login token in the model.
 * Each callback dispatches a password message, and a submitted password is wrapped in
 * ProtectedString.
 */
package com.galrotro.android.auth.presentation.smsauth.props

import com.galrotro.android.auth.presentation.smsauth.OtpFlowState
import com.galrotro.android.auth.presentation.smsauth.PasswordLoginProps
import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.android.auth.presentation.smsauth.SmsAuthModel
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.oolong.core.ViewReducer

internal interface PasswordLoginViewReducer : ViewReducer<SmsAuthMessage, SmsAuthModel, PasswordLoginProps> {
    class Impl : PasswordLoginViewReducer {
        override fun invoke(model: SmsAuthModel, dispatch: (SmsAuthMessage) -> Unit): PasswordLoginProps {
            val otpFlowState = model.otpFlowState
            // isTwoFactorChallenge depends only on loginToken being non-null, whatever the flow
            // state. Every state other than PasswordChallenge, including null, gives no error and
            // false for isLoading.
            return PasswordLoginProps(
                isTwoFactorChallenge = model.loginToken != null,
                error = when (otpFlowState) {
                    is OtpFlowState.PasswordChallenge -> otpFlowState.error
                    is OtpFlowState.Otp, is OtpFlowState.TwoFactorAuth, is OtpFlowState.BackupCode, null -> null
                },
                isLoading = when (otpFlowState) {
                    is OtpFlowState.PasswordChallenge -> otpFlowState.isSubmitting
                    is OtpFlowState.Otp, is OtpFlowState.TwoFactorAuth, is OtpFlowState.BackupCode, null -> false
                },
                onSubmitPassword = { dispatch(SmsAuthMessage.Password.OnSubmitPassword(ProtectedString(it))) },
                onForgotPassword = { dispatch(SmsAuthMessage.Password.OnForgotPassword(it)) },
                onPasswordChanged = { dispatch(SmsAuthMessage.Password.PasswordFieldChanged) },
            )
        }
    }
}
