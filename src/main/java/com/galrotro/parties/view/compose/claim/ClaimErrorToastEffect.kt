package com.galrotro.parties.view.compose.claim

import android.content.res.Resources
import androidx.compose.runtime.State
import com.galrotro.android.R
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.parties.presentation.unclaimed.ClaimError

/**
 * Shows a critical toast for [claimError], or dismisses the current toast when there is no error.
 */
internal suspend fun claimErrorToastEffect(
  claimError: ClaimError?,
  resources: Resources,
  onClaimErrorDismissed: () -> Unit,
  toastState: State<DesignSystemToastState>,
) {
  when (claimError) {
    // No error dismisses whatever toast is showing.
    null -> toastState.value.dismiss()
    else -> {
      // API-driven errors show their own message; all others use the generic string.
      val message =
        when (claimError) {
          is ClaimError.ApiDrivenErrorMessage -> claimError.message
          else -> resources.getString(R.string.sg_parties_generic_error_toast)
        }
      // Close only dismisses; onClaimErrorDismissed is handed to onDismissed instead of being called
      // here.
      toastState.value.showToast(
        message = message,
        style = DesignSystemToastStyle.Critical,
        actionSpec = DesignSystemToastState.ActionSpec.Close { toastState.value.dismiss() },
        onDismissed = onClaimErrorDismissed,
      )
    }
  }
}
