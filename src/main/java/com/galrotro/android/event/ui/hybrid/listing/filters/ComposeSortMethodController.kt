/*
 * Connects a Compose sort-method bottom sheet to the hybrid listing controllers. Sheet props live
 * in Compose state, and their isVisible flag drives the sheet through one effect, while another
 * effect writes the sheet's settled position back into props. A user swipe and a programmatic
 * change therefore end in the same state. Dependencies must be assigned before Content first
 * composes or a sort is picked, because requireDependencies throws when they are absent.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.event.ui.hybrid.listing.ListingSortOptions
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.maps.hybrid.HybridListingFiltersController
import com.galrotro.maps.hybrid.HybridMapDataController

import io.reactivex.disposables.CompositeDisposable

internal class ComposeSortMethodController {

    internal val compositeDisposable = CompositeDisposable()

    /**
     * Held in mutableStateOf so any composable reading props recomposes on reassignment. The
     * setSortMethod lambda looks up dependencies only when it is invoked, so they may be assigned
     * after construction; the filters controller is updated before the listener hears about the
     * change.
     */
    internal var props by mutableStateOf(
        SortMethodBottomSheetComposables.Props(
            setSortMethod = { sortMethod ->
                requireDependencies().filtersController.setSort(sortMethod)
                listener?.onSortMethodChanged(sortMethod)
            },
            onFinishedStateChange = {
                listener?.onFinishedStateChange()
            },
        ),
    )

    var dependencies: Dependencies? = null
    var listener: Listener? = null

    data class Dependencies(
        val filtersController: HybridListingFiltersController,
        val mapDataController: HybridMapDataController,
        val listingSortOptions: ListingSortOptions,

        // callbacks
        val onShown: () -> Unit,
        val onHidden: () -> Unit,
    )

    data class ViewState(
        val modalBottomSheetValue: ModalBottomSheetValue,
        val props: SortMethodBottomSheetComposables.Props,
    )

    interface Listener {
        fun onSortMethodChanged(sortMethod: ListingSortMethod)
        fun onFinishedStateChange()
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Content(props: SortMethodBottomSheetComposables.Props) {
        // With skipHalfExpanded set, the sheet moves straight between Hidden and Expanded, so the
        // effect below only needs those two cases.
        val modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

        // if the user manually hides, reset our props
        LaunchedEffect(modalBottomSheetState.currentValue) {
            // Restarts whenever the settled sheet value changes. Syncing isVisible to it keeps the
            // visibility effect from reopening a sheet the user dragged closed.
            when (modalBottomSheetState.currentValue) {
                ModalBottomSheetValue.Hidden -> {
                    this@ComposeSortMethodController.props = props.copy(isVisible = false)
                }

                ModalBottomSheetValue.Expanded -> {
                    this@ComposeSortMethodController.props = props.copy(isVisible = true)
                }

                else -> {
                    // no-op
                }
            }
        }

        // show or hide the bottomsheet when the visibility changes
        LaunchedEffect(props.isVisible) {
            // Keyed on isVisible, so it also runs on first composition. With isVisible false it
            // calls onHidden and hides an already hidden sheet.
            if (props.isVisible) {
                // Callbacks run before show or hide, which suspend until the animation ends or is
                // cancelled.
                requireDependencies().onShown()
                modalBottomSheetState.show()
            } else {
                requireDependencies().onHidden()
                modalBottomSheetState.hide()
            }
        }

        DesignSystemModalBottomSheetLayout(
            state = modalBottomSheetState,
            sheetContent = {
                SortMethodBottomSheetComposables.SheetContent(
                    props = props,
                )
            },
        )
    }

    /**
     * Throws IllegalArgumentException while dependencies is still null.
     */
    fun requireDependencies(): Dependencies {
        return requireNotNull(dependencies)
    }
}
