/*
 * Shows the price breakdown bottom sheet when the props carry a cost itemization, and hides it
 * when that value is null.
 */
package com.galrotro.android.event.ga

import com.galrotro.android.design.compose.component.bottomsheet.StandardModalBottomSheetState

internal suspend fun priceBreakdownBottomSheetEffect(
    props: GeneralAdmissionComposables.Props,
    bottomSheetState: StandardModalBottomSheetState,
) {
    if (props.visibleCostItemization != null) {
        bottomSheetState.show()
    } else {
        bottomSheetState.hide()
    }
}
