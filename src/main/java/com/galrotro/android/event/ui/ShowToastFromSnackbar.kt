/*
 * Shows a snackbar message as a neutral-style toast through the design-system toast state.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.State
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle

internal suspend fun showToastFromSnackbar(
    snackbarMessage: String,
    toastState: State<DesignSystemToastState>,
) {
    // toastState.value is read at call time, so whichever toast state is current receives the
    // message. The call suspends for as long as showToast does.
    toastState.value.showToast(
        message = snackbarMessage,
        style = DesignSystemToastStyle.Neutral,
    )
}
