/*
 * Shows a modal bottom sheet for choosing how listings are sorted, driven by an external isVisible
 * flag. One effect turns the flag into show or hide calls on the sheet state, and another watches
 * the sheet's settled value to report onShown or onHidden back, so the caller can keep its flag in
 * step when the user dismisses the sheet. The current sort comes from the filters controller as an
 * observable, while the response decides which options appear. Picking an option is forwarded to
 * onSortSelected, and the content's finished callback hides the sheet.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Modifier

import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.event.ui.listing.ListingSortOptions
import com.galrotro.android.event.ui.listing.isBestSeatEnabled
import com.galrotro.android.event.ui.listing.isDealScoreEnabled
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.maps.core.MapDataController
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.ListingsResponse

import kotlinx.coroutines.launch

internal object ComposeSortMethodController {

    /**
     * As a data class it compares by value, which the remember keys below use to decide when to
     * recompute.
     */
    data class Dependencies(
        val filtersController: ListingFiltersController,
        val mapDataController: MapDataController,
        val listingSortOptions: ListingSortOptions,
    )

    @Composable
    @OptIn(ExperimentalMaterialApi::class)
    fun Content(
        isVisible: Boolean,
        response: ListingsResponse,
        dependencies: Dependencies,
        onShown: () -> Unit,
        onHidden: () -> Unit,
        onSortSelected: (ListingSortMethod) -> Unit
    ) {
        // handle the show/hide for the sheet
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

        // notify the callers whenever the sheet becomes fully shown or hidden
        LaunchedEffect(key1 = sheetState.currentValue) {
            // Only the settled Expanded and Hidden values fire callbacks; any other value is
            // ignored.
            when (sheetState.currentValue) {
                ModalBottomSheetValue.Expanded -> onShown()
                ModalBottomSheetValue.Hidden -> onHidden()
                else -> Unit
            }
        }

        // we want to manipulate the state of the sheet based on the isVisible flag
        LaunchedEffect(key1 = isVisible) {
            // A change of isVisible cancels the running effect and starts a new one, so a pending
            // show or hide is abandoned in favour of the latest flag.
            if (isVisible) {
                sheetState.show()
            } else {
                sheetState.hide()
            }
        }

        /**
         * Remembered without keys, so the mapped observable is built once and keeps the
         * dependencies and response of the first composition; until it emits, the sheet sees
         * SORT_BY_DEAL_SCORE.
         */
        val currentSort = remember {
            dependencies.filtersController
                .currentSort()
                .map { sortMethod -> ComposeFilterSectionFactory.sortMethod(sortMethod, dependencies, response) }
        }.subscribeAsState(
            initial = ListingSortMethod.SORT_BY_DEAL_SCORE,
        )

        /**
         * Recomputed only when dependencies or response change by equality.
         */
        val isBestSeatEnabled = remember(dependencies, response) {
            dependencies.listingSortOptions.isBestSeatEnabled(response)
        }

        val isDealScoreEnabled = remember(dependencies, response) {
            dependencies.listingSortOptions.isDealScoreEnabled(response)
        }

        // price sorting is always offered
        val isPriceSortEnabled = remember(dependencies, response) {
            true
        }

        /**
         * Tied to this composition and needed because hide suspends while the finished callback is
         * a plain lambda.
         */
        val sheetCoroutineScope = rememberCoroutineScope()

        DesignSystemModalBottomSheetLayout(
            state = sheetState,
            sheetContent = {
                SortMethodBottomSheetComposables.ListingSortMethodSheetContent(
                    modifier = Modifier.systemBarsPadding(),
                    method = currentSort.value,
                    showBestSeat = isBestSeatEnabled,
                    showDealScore = isDealScoreEnabled,
                    showPrice = isPriceSortEnabled,
                    onSortMethodSelected = { sortMethod -> onSortSelected(sortMethod) },
                    onFinishedStateChange = {
                        sheetCoroutineScope.launch {
                            // Reaching Hidden makes the first effect call onHidden, letting the
                            // caller clear isVisible.
                            sheetState.hide()
                        }
                    },
                )
            },
        )
    }
}
