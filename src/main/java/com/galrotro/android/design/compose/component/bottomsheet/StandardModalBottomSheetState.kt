/*
 * Lets non-suspending callers show or hide a modal bottom sheet by launching the sheet state's
 * suspending calls in the held coroutine scope.
 */
package com.galrotro.android.design.compose.component.bottomsheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
public class StandardModalBottomSheetState internal constructor(
    public val bottomSheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope
) {
    public fun hide() {
        // Returns at once, before the animation ends; it stops if the scope is cancelled.
        coroutineScope.launch {
            bottomSheetState.hide()
        }
    }

    public fun show() {
        coroutineScope.launch {
            bottomSheetState.show()
        }
    }
}
