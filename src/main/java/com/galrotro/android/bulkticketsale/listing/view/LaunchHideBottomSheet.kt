/*
 * Turns hiding the bottom sheet into a plain () -> Unit that non-suspending click handlers can
 * call.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
private class LaunchHideBottomSheet(
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // Launching returns at once. The hide animation runs afterward and stops if the given
        // scope is cancelled.
        coroutineScope.launch {
            modalBottomSheetState.hide()
        }
    }
}
