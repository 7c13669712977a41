/*
 * Shows a critical design-system toast with a localized message for the current enrollment error,
 * and keeps that toast in step with the error. A LaunchedEffect keyed on the error shows the toast
 * when an error appears. When the error becomes null, it dismisses the toast only if the local
 * showing flag says one is up. The toast's show and dismiss callbacks keep that flag current.
 */
package com.galrotro.android.incentiveprogram.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalResources
import com.galrotro.android.R
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramEnrollError
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramEnrollErrorToastProps
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal object IncentiveProgramEnrollErrorToastComposables {

    /**
     * How long the toast stays up; it is passed to every showToast call.
     */
    val DURATION: Duration = 2.toDuration(DurationUnit.MINUTES)

    /**
     * Shows a critical toast for the current enrollment error and dismisses a shown toast once
     * the error is cleared.
     */
    @Composable
    fun IncentiveProgramEnrollErrorToast(
        props: IncentiveProgramEnrollErrorToastProps?,
        toastState: DesignSystemToastState,
    ) {
        val resources = LocalResources.current
        val reason = props?.error
        // Lets the dismiss callback reach the latest onDismissed, even though the effect restarts
        // only when the error changes.
        val onDismissed by rememberUpdatedState(props?.onDismissed)
        var isShowing by remember { mutableStateOf(value = false) }

        // Because the effect is keyed on the error, an equal error on recomposition does not show
        // a second toast, while a changed error cancels the running effect and starts a new one.
        LaunchedEffect(reason) {
            if (reason == null) {
                // Skips dismiss when nothing is showing, such as on first composition with no
                // error.
                if (isShowing) {
                    isShowing = false
                    toastState.dismiss()
                }
                return@LaunchedEffect
            }

            // Has no else branch, so each error case needs its own message.
            val messageResId = when (reason) {
                IncentiveProgramEnrollError.Failed -> R.string.incentive_program_enroll_failed
                IncentiveProgramEnrollError.Refused -> R.string.incentive_program_enroll_refused
            }

            toastState.showToast(
                resources.getString(messageResId),
                { isShowing = true },
                DesignSystemToastStyle.Critical,
                DesignSystemToastState.ActionSpec.Close {},
                DURATION,
                { isShowing = false; onDismissed?.invoke() },
            )
        }
    }
}
