/*
 * Shows a delist error text as a critical toast whose close action does nothing. An outer
 * coroutine in scope, on the main dispatcher, only starts the toast coroutine in coroutineScope.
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
 * The returned Job can finish before the toast does, because the toast coroutine belongs to
 * coroutineScope and is not a child of this Job.
 */
internal suspend fun showDelistErrorUiEffect(
    coroutineScope: CoroutineScope,
    delistErrorMessage: String,
    toastState: State<*>,
    scope: CoroutineScope,
    onMessage: (message: SellActivityDetailMessage) -> Unit,
): Job = scope.launch(Dispatchers.Main) {
    // toastState must hold a DesignSystemToastState, or the cast throws inside this coroutine.
    coroutineScope.launch {
        (toastState.value as DesignSystemToastState)
            .showToast(
                message = delistErrorMessage,
                style = DesignSystemToastStyle.Critical,
                actionSpec = DesignSystemToastState.ActionSpec.Close {
                    // no-op
                }
            )
    }
}
