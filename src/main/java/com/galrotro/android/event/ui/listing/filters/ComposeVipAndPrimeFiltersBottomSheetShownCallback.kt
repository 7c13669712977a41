/*
 * Reports the sheet's current settled value to the caller: Expanded calls props.onShown, Hidden
 * calls props.onHidden, and any other value, such as HalfExpanded, calls neither.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

internal class ComposeVipAndPrimeFiltersBottomSheetShownCallback(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val props: ComposeVipAndPrimeFiltersBottomSheet.Props,
) {
    @ExperimentalMaterialApi
    suspend operator fun invoke() {
        if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Expanded) {
            props.onShown()
        } else if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            props.onHidden()
        }
    }
}
