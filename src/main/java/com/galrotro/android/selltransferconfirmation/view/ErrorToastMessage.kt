package com.galrotro.android.selltransferconfirmation.view

import androidx.annotation.StringRes
import androidx.compose.runtime.State
import com.galrotro.android.R
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.android.selltransferconfirmation.presentation.TransferConfirmationError

/**
 * The string resource of the human readable message for a transfer confirmation error.
 */
@StringRes
internal fun TransferConfirmationError.toErrorMessage(): Int = when (this) {
    TransferConfirmationError.Generic -> R.string.sell_transfer_confirmation_error_generic
    TransferConfirmationError.Fulfillment -> R.string.sell_transfer_confirmation_error_fulfillment
}

/**
 * Shows a critical toast with the given error message and a close action.
 */
internal suspend fun showErrorToastMessage(
    message: String,
    toastState: State<DesignSystemToastState>,
) {
    toastState.value.showToast(
        message = message,
        style = DesignSystemToastStyle.Critical,
        actionSpec = DesignSystemToastState.ActionSpec.Close {
            // no-op
        },
    )
}
