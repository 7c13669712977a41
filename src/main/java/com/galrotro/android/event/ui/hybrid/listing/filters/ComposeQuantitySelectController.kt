/*
 * Shows a modal bottom sheet for picking a ticket quantity and keeps its visibility in sync with a
 * props object. The props sit in Compose state, and picking a quantity sends it first to the
 * filters controller and then to the listener. Content runs two effects: one shows or hides the
 * sheet when props.isVisible changes, and the other writes the settled sheet value back into props
 * and calls onShown or onHidden. dependencies must be set before Content runs or a quantity is
 * picked, because both paths dereference it.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.maps.hybrid.HybridListingFiltersController
import io.reactivex.disposables.CompositeDisposable

internal class ComposeQuantitySelectController {

    var dependencies: Dependencies? = null
    internal val compositeDisposable = CompositeDisposable()
    var listener: Listener? = null

    /**
     * Because props is snapshot state, assigning a new copy recomposes any reader.
     * onSelectQuantity uses a non-null assertion, so picking a quantity with no dependencies
     * throws.
     */
    internal var props by mutableStateOf(
        QuantitySelectBottomSheetComposables.Props(
            onSelectQuantity = { quantity ->
                dependencies!!.filtersController.setNumTickets(quantity.toLong())
                listener?.onQuantityFilterChanged(quantity.toLong())
            },
            onFinishedStateChange = {
                listener?.onFinishedStateChange()
            }
        )
    )
        internal set

    /**
     * Reassigned on every composition of Content, so reading it before the first composition
     * throws.
     */
    private lateinit var scrollState: ScrollState

    @Composable
    fun Content(props: QuantitySelectBottomSheetComposables.Props) {
        val state = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

        // Keeps the visibility flag in step with the sheet when it settles by itself, for example
        // after a drag or a scrim tap. HalfExpanded and Expanded report shown, Hidden reports
        // hidden; other values leave state alone. The flag is copied from the props passed in, not from the
        // stored props.
        LaunchedEffect(state.currentValue) {
            when (state.currentValue) {
                ModalBottomSheetValue.HalfExpanded, ModalBottomSheetValue.Expanded -> {
                    this@ComposeQuantitySelectController.props = props.copy(isVisible = true)
                    requireDependencies().onShown()
                }

                ModalBottomSheetValue.Hidden -> {
                    this@ComposeQuantitySelectController.props = props.copy(isVisible = false)
                    requireDependencies().onHidden()
                }

                else -> {
                    // no-op
                }
            }
        }

        // Runs on first composition and whenever the flag flips; with isVisible false at start it
        // calls hide on a sheet that is already hidden.
        LaunchedEffect(props.isVisible) {
            when (props.isVisible) {
                // show() settles half expanded when the sheet allows it.
                true -> state.show()
                false -> state.hide()
            }
        }

        scrollState = rememberScrollState()

        DesignSystemModalBottomSheetLayout(
            state = state,
            sheetContent = {
                QuantitySelectBottomSheetComposables.SheetContent(
                    props = props,
                    scrollState = scrollState
                )
            }
        ) {}
    }

    /**
     * Throws IllegalArgumentException while dependencies is null.
     */
    internal fun requireDependencies(): Dependencies {
        return requireNotNull(dependencies)
    }

    /**
     * onHidden is also called once on first composition, since the sheet starts in Hidden.
     */
    data class Dependencies(
        val filtersController: HybridListingFiltersController,
        val onShown: () -> Unit,
        val onHidden: () -> Unit
    )

    /**
     * Calls are skipped while listener is null.
     */
    internal interface Listener {
        fun onQuantityFilterChanged(quantity: Long)
        fun onFinishedStateChange()
    }
}
