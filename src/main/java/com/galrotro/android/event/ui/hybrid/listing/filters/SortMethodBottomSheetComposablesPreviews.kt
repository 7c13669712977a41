/*
 * Shows one sort option button in each selection state: best seat unselected and deal score
 * selected, so both looks can be compared. Both callbacks are empty lambdas, so tapping a button
 * neither changes the selection nor passes on a finished state change.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.runtime.Composable
import com.galrotro.android.event.ui.hybrid.listing.filters.SortMethodBottomSheetComposables.SortOptionButton
import com.galrotro.domain.common.model.event.ListingSortMethod

internal object SortMethodBottomSheetComposablesPreviews {
    @Suppress("unused")
    val previewBestSeat: @Composable () -> Unit = {
        SortOptionButton(
            isSelected = false,
            listingSortMethod = ListingSortMethod.SORT_BY_BEST_SEAT,
            selectSortCallback = {},
            onFinishedStateChange = {},
        )
    }

    @Suppress("unused")
    val previewDealScore: @Composable () -> Unit = {
        SortOptionButton(
            isSelected = true,
            listingSortMethod = ListingSortMethod.SORT_BY_DEAL_SCORE,
            selectSortCallback = {},
            onFinishedStateChange = {},
        )
    }
}
