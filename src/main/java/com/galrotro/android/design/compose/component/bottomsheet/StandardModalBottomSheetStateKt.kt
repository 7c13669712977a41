/*
 * Remembers a StandardModalBottomSheetState that wraps the given sheet state and a composition
 * coroutine scope, and lets the back button hide the sheet while it is open or opening.
 */
package com.galrotro.android.design.compose.component.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

@Composable
@ExperimentalMaterialApi
fun rememberStandardModalBottomSheetState(
    bottomSheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
): StandardModalBottomSheetState {
    val coroutineScope = rememberCoroutineScope()
    // Built only once, so a different bottomSheetState passed on a later recomposition is not
    // wrapped again.
    val state = remember { StandardModalBottomSheetState(bottomSheetState, coroutineScope) }
    // Uses targetValue, so this is already true while the opening animation runs.
    val isShowing = bottomSheetState.targetValue != ModalBottomSheetValue.Hidden
    BackHandler(enabled = isShowing) {
        coroutineScope.launch { bottomSheetState.hide() }
    }
    // Re-runs whenever isShowing flips, but only acts when it turns true.
    LaunchedEffect(isShowing) {
        if (isShowing) {
            bottomSheetState.show()
        }
    }
    return state
}
