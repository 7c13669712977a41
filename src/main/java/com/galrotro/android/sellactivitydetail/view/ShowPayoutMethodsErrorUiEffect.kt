/*
 * Shows the payout methods error text as a critical toast with a close action that does nothing.
 * The outer coroutine runs on the main dispatcher in scope and starts the toast in coroutineScope.
 */
package com.galrotro.android.sellactivitydetail.view

import androidx.compose.runtime.State
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Cancelling the returned Job does not cancel a toast that has already started, since the toast
 * coroutine belongs to coroutineScope.
 */
internal suspend fun showPayoutMethodsErrorUiEffect(
    coroutineScope: CoroutineScope,
    payoutMethodsErrorMessage: String,
    toastState: State<*>,
    scope: CoroutineScope,
    onMessage: (message: SellActivityDetailMessage) -> Unit,
): Job = scope.launch(Dispatchers.Main) {
    // The cast throws here unless toastState currently holds a DesignSystemToastState.
    coroutineScope.launch {
        (toastState.value as DesignSystemToastState)
            .showToast(
                message = payoutMethodsErrorMessage,
                style = DesignSystemToastStyle.Critical,
                actionSpec = DesignSystemToastState.ActionSpec.Close{ /* no-op */ }
            )
    }
}
