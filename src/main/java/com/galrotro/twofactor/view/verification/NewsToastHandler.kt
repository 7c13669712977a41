/*
 * Shows a critical toast for each two factor verification news event it handles. For a display
 * failure, the message is the formatted failure text, or the generic unknown-error string when the
 * formatter returns null. A rate-exceeded event shows a fixed message advising the user to wait.
 * The toast state is read through the State holder on every call, so each show and dismiss acts on
 * its current value.
 */
package com.galrotro.twofactor.view.verification

import android.content.res.Resources
import androidx.compose.runtime.State
import com.galrotro.android.R
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.twofactor.presentation.verification.TwoFactorVerificationNews
import java.util.Objects

internal class NewsToastHandler(
  private val errorFormatter: (TwoFactorVerificationNews.DisplayOperationFailure) -> String?,
  private val resources: Resources,
  private val toastState: State<DesignSystemToastState>,
) {
  public suspend operator fun invoke(news: TwoFactorVerificationNews) {
    when (news) {
      is TwoFactorVerificationNews.DisplayOperationFailure -> {
        val text = errorFormatter(news) ?: resources.getString(R.string.sg_error_unknown)
        // If the news carries a retry action, the toast gets a retry button that runs it. Without
        // one, the toast gets a close action that dismisses it.
        val actionSpec = news.retry?.let { onActionClick ->
          DesignSystemToastState.ActionSpec.Button(
              Objects.requireNonNull(resources.getString(R.string.sg_retry)), onActionClick)
        } ?: DesignSystemToastState.ActionSpec.Close { toastState.value.dismiss() }
        toastState.value.showToast(message = text, style = DesignSystemToastStyle.Critical,
            actionSpec = actionSpec)
      }
      TwoFactorVerificationNews.DisplayVerificationRateExceeded -> {
        toastState.value.showToast(message =
            resources.getString(R.string.two_factor_verification_recommend_waiting), style =
            DesignSystemToastStyle.Critical, actionSpec =
            DesignSystemToastState.ActionSpec.Close { toastState.value.dismiss() })
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
