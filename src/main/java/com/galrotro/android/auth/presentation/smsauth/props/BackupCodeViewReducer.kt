/*
 * Builds the backup-code screen props from the shared sign-in model. Error and loading are read
 * only while the flow is in the backup-code state. Each callback dispatches a two-factor message,
 * and a submitted code is wrapped in ProtectedString.
 */
package com.galrotro.android.auth.presentation.smsauth.props

import com.galrotro.android.auth.presentation.smsauth.BackupCodeProps
import com.galrotro.android.auth.presentation.smsauth.OtpFlowState
import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.android.auth.presentation.smsauth.SmsAuthModel
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.oolong.core.ViewReducer

internal interface BackupCodeViewReducer : ViewReducer<SmsAuthMessage, SmsAuthModel, BackupCodeProps> {
    class Impl : BackupCodeViewReducer {
        override fun invoke(model: SmsAuthModel, dispatch: (SmsAuthMessage) -> Unit): BackupCodeProps {
            // The safe cast gives null in every other flow state, so error is null and isLoading
            // is false.
            val backupCode = model.otpFlowState as? OtpFlowState.BackupCode
            return BackupCodeProps(
                error = backupCode?.error,
                isLoading = backupCode?.isSubmitting ?: false,
                onSubmitBackupCode = { dispatch(SmsAuthMessage.TwoFactor.OnSubmitBackupCode(ProtectedString(it))) },
                onBackupCodeChanged = { dispatch(SmsAuthMessage.TwoFactor.BackupCodeFieldChanged) },
            )
        }
    }
}
