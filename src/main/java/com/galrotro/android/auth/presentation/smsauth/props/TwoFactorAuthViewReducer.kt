/*
 * Derives the two-factor screen's props from the model's OTP flow state and falls back to neutral
 * defaults whenever the flow is not in its two-factor step. It wires the screen's actions to
 * SmsAuthMessage.TwoFactor messages.
 */
package com.galrotro.android.auth.presentation.smsauth.props

import com.galrotro.android.auth.presentation.smsauth.OtpFlowState
import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.android.auth.presentation.smsauth.SmsAuthModel
import com.galrotro.android.auth.presentation.smsauth.TwoFactorAuthProps
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.oolong.core.ViewReducer

internal interface TwoFactorAuthViewReducer : ViewReducer<SmsAuthMessage, SmsAuthModel, TwoFactorAuthProps> {
    class Impl : TwoFactorAuthViewReducer {
        override fun invoke(
            model: SmsAuthModel,
            dispatch: (SmsAuthMessage) -> Unit,
        ): TwoFactorAuthProps {
            // The safe cast yields null for any other flow state. In that case error is null,
            // isLoading is false, code is empty and resendCount is 0.
            val twoFactorState = model.otpFlowState as? OtpFlowState.TwoFactorAuth

            // onScreenShown dispatches nothing when the state is not TwoFactorAuth, because the
            // mode it reports is read from that state. The submitted code is wrapped in
            // ProtectedString, and the backup-code action sends the model email, or an empty
            // string when it is null.
            return TwoFactorAuthProps(
                error = twoFactorState?.error,
                isLoading = twoFactorState?.isSubmitting ?: false,
                code = twoFactorState?.code ?: "",
                resendCount = twoFactorState?.resendCount ?: 0,
                onSubmitCode = { code, email -> dispatch(SmsAuthMessage.TwoFactor.OnSubmitTwoFactorCode(ProtectedString(code), email)) },
                onUseBackupCodes = { dispatch(SmsAuthMessage.TwoFactor.UserClickedUseBackupCodes(model.email.orEmpty())) },
                onResendSms = { dispatch(SmsAuthMessage.TwoFactor.UserClickedResendTwoFactorSms) },
                onCodeChanged = { dispatch(SmsAuthMessage.TwoFactor.TwoFactorCodeChanged(it)) },
                onScreenShown = { twoFactorState?.let { dispatch(SmsAuthMessage.TwoFactor.TwoFactorAuthScreenShown(it.twoFactorAuthMode)) } },
            )
        }
    }
}
