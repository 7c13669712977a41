/*
 * Shows a network-error toast inside a transparent modal bottom sheet whenever the share props
 * carry an error. The outer composable creates the sheet state, opens the sheet once, and passes
 * that state to the content composable. The content closes the sheet through the same state when
 * the toast's action is tapped or the toast is dismissed.
 */
package com.galrotro.parties.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.bottomsheet.rememberModalBottomSheetStateWithDismissalTracking
import com.galrotro.parties.presentation.PartiesShareErrorToastProps

object PartiesShareComposables {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun PartiesShareErrorToastBottomSheet(props: PartiesShareErrorToastProps) {
        // With no error nothing is composed, so the sheet and its effects exist only while an
        // error is present.
        if (props.error == null) return

        // The lambda given here calls the props' onDismissed callback.
        val state = rememberModalBottomSheetStateWithDismissalTracking {
            props.onDismissed()
        }

        // The constant key makes this run only once per entry into composition, opening the sheet
        // right after it is first drawn.
        LaunchedEffect(true) {
            state.show()
        }

        DesignSystemModalBottomSheetLayout(
            state = state,
            backgroundColor = Color.Transparent,
            sheetContent = {
                Column(
                    modifier = Modifier.fillMaxWidth(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    PartiesShareErrorToastContent(state)
                }
            }
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun PartiesShareErrorToastContent(state: ModalBottomSheetState) {
        // Once set to true this flag is never reset inside this composable, so the sheet is hidden
        // at most once for each time the content enters composition.
        var isToastDismissed by remember { mutableStateOf(false) }

        // Hiding runs in an effect because hide() suspends and cannot be called from the click
        // lambdas; keying on the flag restarts the effect when it flips to true.
        LaunchedEffect(isToastDismissed) {
            if (isToastDismissed) state.hide()
        }

        Box(
            modifier = Modifier.fillMaxWidth(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Brings the toast composable from PartiesErrorComposables into scope.
            with(PartiesErrorComposables) {
                // The OK action and the toast's own dismissal both set the same flag, so either
                // one closes the sheet.
                ApiFailureToast(
                    failureMessage = stringResource(id = R.string.sg_error_network_issue),
                    actionLabel = stringResource(id = R.string.sg_ok),
                    onActionClick = { isToastDismissed = true },
                    onToastDismissed = { isToastDismissed = true }
                )
            }
        }
    }
}
