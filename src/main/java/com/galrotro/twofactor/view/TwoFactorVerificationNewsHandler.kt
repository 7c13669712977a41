/*
 * Reacts to two-factor verification news. Operation failures and rate-limit hits show critical
 * toasts through the shared toast state, and a successful verification calls the success callback.
 * All other news is ignored.
 */
package com.galrotro.twofactor.view

import android.content.res.Resources
import androidx.compose.runtime.State
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.twofactor.presentation.TwoFactorVerificationNews

internal suspend fun handleTwoFactorVerificationNews(
    news: TwoFactorVerificationNews,
    errorFormatter: (Any?) -> String?,
    resources: Resources,
    toastState: State<DesignSystemToastState>,
    onSuccessfulVerification: () -> Unit,
) {
    when (news) {
        is TwoFactorVerificationNews.DisplayOperationFailure -> {
            // The whole news object, not an inner error, goes to the formatter, and a null result
            // falls back to the default error string.
            toastState.value.showToast(
                message = errorFormatter(news) ?: resources.getString(R.string.design_system_error_default),
                style = DesignSystemToastStyle.Critical,
                actionSpec = news.retry?.let {
                    // If the news carries a retry action, the toast gets a labelled button that
                    // runs it. Otherwise it gets a close action that dismisses the toast held by
                    // the state when clicked.
                    DesignSystemToastState.ActionSpec.Button(
                        label = resources.getString(R.string.design_system_retry_button_label),
                        onActionClick = it,
                    )
                } ?: DesignSystemToastState.ActionSpec.Close(onActionClick = { toastState.value.dismiss() }),
            )
        }

        // The rate-limit toast never offers a retry, only a close action.
        TwoFactorVerificationNews.DisplayVerificationRateExceeded -> {
            toastState.value.showToast(
                message = resources.getString(R.string.two_factor_verification_failure_rate),
                style = DesignSystemToastStyle.Critical,
                actionSpec = DesignSystemToastState.ActionSpec.Close(onActionClick = { toastState.value.dismiss() }),
            )
        }

        is TwoFactorVerificationNews.SuccessfulVerification -> onSuccessfulVerification()

        else -> Unit
    }
}
