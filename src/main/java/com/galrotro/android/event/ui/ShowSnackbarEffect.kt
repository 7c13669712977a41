/*
 * Launches a toast for a pending snackbar message in the given scope, then clears the fragment's
 * showSnackbar state.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.State
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun MapboxUiEventFragment.showSnackbarEffect(
    snackbarMessage: String?,
    scope: CoroutineScope,
    toastState: State<DesignSystemToastState>,
) {
    // A null message does nothing. showSnackbar is reset right after the launch, without waiting
    // for the toast, so the pending message is consumed once.
    snackbarMessage?.let {
        scope.launch {
            showToastFromSnackbar(snackbarMessage = snackbarMessage, toastState = toastState)
        }

        showSnackbar = null
    }
}
