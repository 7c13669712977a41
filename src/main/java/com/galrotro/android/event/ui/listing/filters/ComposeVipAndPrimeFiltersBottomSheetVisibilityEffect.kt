/*
 * Drives the modal sheet from props.isVisible, animating it open with show() or closed with
 * hide(). Both suspend until the animation ends, so this must run inside a coroutine.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

internal class ComposeVipAndPrimeFiltersBottomSheetVisibilityEffect(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val props: ComposeVipAndPrimeFiltersBottomSheet.Props,
) {
    @ExperimentalMaterialApi
    suspend operator fun invoke() {
        if (props.isVisible) {
            modalBottomSheetState.show()
        } else {
            modalBottomSheetState.hide()
        }
    }
}
