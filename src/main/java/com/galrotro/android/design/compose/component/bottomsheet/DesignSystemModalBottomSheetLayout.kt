package com.galrotro.android.design.compose.component.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme

/**
 * The standard bottom sheet for Design System
 *
 * @param sheetContent The Composable content inside the sheet
 * @param backgroundColor The background color, defaults to backgroundPrimary
 * @param statusBarPadding Offset the sheet shape by the status bar height to handle edge-to-edge
 * @param showHandle Draw the grabber handle centred above the sheet content
 */
@Composable
public fun DesignSystemModalBottomSheetLayout(
    state: ModalBottomSheetState,
    sheetContent: @Composable () -> Unit,
    sheetGesturesEnabled: Boolean = true,
    backgroundColor: Color = DesignSystemTheme.colors.backgroundPrimary,
    statusBarPadding: Boolean = true,
    showHandle: Boolean = false,
    content: @Composable () -> Unit = {}
) {
    val modifier = Modifier.imePadding()

    val topInset = if (statusBarPadding) {
        // In pixels, as Offset expects. For example, a 24dp bar at density 3 gives 72f.
        WindowInsets.statusBars.getTop(LocalDensity.current).toFloat()
    } else {
        0f
    }

    val sheetShape = RoundedCornerShapeWithOffset(
        Offset(0f, topInset),
        topStart = CornerSize(dimensionResource(R.dimen.sg_shape_large_component_corner_size)),
        topEnd = CornerSize(dimensionResource(R.dimen.sg_shape_large_component_corner_size)),
        bottomEnd = CornerSize(0.dp),
        bottomStart = CornerSize(0.dp)
    )

    ModalBottomSheetLayout(
        sheetState = state,
        sheetShape = sheetShape,
        sheetElevation = 0.dp,
        sheetBackgroundColor = backgroundColor,
        sheetContentColor = Color.Transparent,
        sheetGesturesEnabled = sheetGesturesEnabled,
        scrimColor = Color.Transparent,
        modifier = modifier,
        sheetContent = {
            if (showHandle) {
                BottomSheetGrabber(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = DesignSystemTheme.dimensions.palette.half),
                )
            }
            sheetContent()
        },
        content = content
    )
}

/**
 * Tracks showing and dismissing a state of the modal bottom sheet.
 * If you open the bottom sheet and dismiss it by any means, [onDismissed] will be called.
 * To avoid duplicate calls for [onDismissed] do not reuse state in other places outside of
 * the one composable that tracks visibility and dismissal
 */
@Composable
public fun rememberModalBottomSheetStateWithDismissalTracking(
    state: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    ),
    onDismissed: suspend () -> Unit
): ModalBottomSheetState {
    var isOpen by remember { mutableStateOf(false) }

    var shouldClose by remember { mutableStateOf(false) }

    // Handles back only while visible and not already closing. It sets the flag instead of hiding,
    // so the effect both hides and reports.
    BackHandler(enabled = !shouldClose && state.isVisible) {
        shouldClose = true
    }

    // Reruns whenever visibility, target or shouldClose changes, so each branch moves one step and
    // the next change drives the rest. shouldClose marks a dismissal in progress.
    LaunchedEffect(key1 = state.isVisible, key2 = state.targetValue, key3 = shouldClose) {
        if (shouldClose) {
            if (state.targetValue == ModalBottomSheetValue.Hidden && !state.isVisible) {
                // onDismissed fires only once the sheet has settled Hidden. Resetting both flags
                // lets the next open be tracked again.
                if (state.currentValue == ModalBottomSheetValue.Hidden) {
                    shouldClose = false
                    isOpen = false
                    onDismissed()
                }
            } else {
                // Still shown or heading elsewhere, so animate it closed. The resulting state
                // changes rerun this effect.
                state.hide()
            }
        } else {
            // Target Hidden while still visible means a dismissal started elsewhere, such as a
            // swipe, a scrim tap or hide().
            if (state.targetValue == ModalBottomSheetValue.Hidden && state.isVisible) {
                shouldClose = true
            } else if (state.targetValue != ModalBottomSheetValue.Hidden && !isOpen) {
                // Records that the sheet opened. A sheet that was never opened is never reported
                // as dismissed.
                isOpen = true
            } else if (!state.isVisible && isOpen) {
                // Became invisible without that branch seeing a Hidden target.
                shouldClose = true
            }
        }
    }

    return state
}
