package com.galrotro.android.auth.presentation.smsauth.props

import com.galrotro.android.auth.presentation.smsauth.OtpFlowState
import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.android.auth.presentation.smsauth.SmsAuthModel
import com.galrotro.android.auth.presentation.smsauth.TwoFactorAuthProps
import com.galrotro.oolong.core.ViewReducer

internal interface TwoFactorAuthViewReducer : ViewReducer<SmsAuthMessage, SmsAuthModel, TwoFactorAuthProps> {
    class Impl : TwoFactorAuthViewReducer {
        override fun invoke(
            model: SmsAuthModel,
            dispatch: (SmsAuthMessage) -> Unit,
        ): TwoFactorAuthProps {
            // Null whenever the flow is in any other state; the safe cast avoids a
            // ClassCastException when this runs outside two-factor.
            val twoFactorState = model.otpFlowState as? OtpFlowState.TwoFactorAuth

            // Outside two-factor the props show no error, not submitting, an empty code and zero
            // resends. The callbacks still dispatch normally.
            return TwoFactorAuthProps(
                error = twoFactorState?.error,
                isSubmitting = twoFactorState?.isSubmitting ?: false,
                code = twoFactorState?.code ?: "",
                resendCount = twoFactorState?.resendCount ?: 0,
                onTwoFactorCodeFieldChanged = { dispatch(SmsAuthMessage.TwoFactor.TwoFactorCodeFieldChanged(it)) },
                onSubmitTwoFactorCode = { dispatch(SmsAuthMessage.TwoFactor.SubmitTwoFactorCode) },
                onResendTwoFactorSms = { dispatch(SmsAuthMessage.TwoFactor.UserClickedResendTwoFactorSms) },
                onShowBackupCodePage = { dispatch(SmsAuthMessage.TwoFactor.ShowBackupCodePage) },
                onBackupPhoneNumberChanged = { dispatch(SmsAuthMessage.TwoFactor.BackupPhoneNumberFieldChanged(it)) },
            )
        }
    }
}
