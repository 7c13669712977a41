package com.galrotro.android.event.ui.listing.filters

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import kotlinx.coroutines.rx2.asFlow

object ComposeQuantitySelectController {

  /**
   * @param onShown Invoked when the sheet state changes to Expanded
   * @param onHidden Invoked when the sheet state changes to Hidden
   */
  data class Dependencies constructor(
    val filtersController: ListingFiltersController,
    val onShown: () -> Unit,
    val onHidden: () -> Unit,
  )

  interface Listener {
    /**
     * Called both after a new quantity is applied and when the sheet is dismissed.
     */
    fun onFinishedStateChange()
  }

  /**
   * dependencies.filtersController must be a ListingFiltersControllerImpl, or the casts below
   * throw ClassCastException. The quantity shows 0 until the Rx stream first emits.
   */
  @OptIn(ExperimentalMaterialApi::class)
  @Composable
  fun Content(
    isVisible: Boolean,
    dependencies: Dependencies,
    listener: Listener?,
  ) {
    // first load the qtys in rx and convert it to flow internally
    val qty = remember {
      (dependencies.filtersController as ListingFiltersControllerImpl)
        .numTickets()
        .map { it.toInt() }
        .asFlow()
    }.collectAsState(initial = 0)

    // With skipHalfExpanded the sheet settles only at Hidden or Expanded.
    val sheetState = rememberModalBottomSheetState(
      initialValue = ModalBottomSheetValue.Hidden,
      skipHalfExpanded = true
    )

    // Keyed on the settled value, so this also runs on first composition and calls onHidden once
    // before the sheet is ever shown.
    LaunchedEffect(sheetState.currentValue) {
      // listen to state changes and invoke the matching callback
      when (sheetState.currentValue) {
        ModalBottomSheetValue.Expanded -> dependencies.onShown()
        ModalBottomSheetValue.Hidden -> dependencies.onHidden()
        else -> {} // ignore half-expanded state
      }
    }

    // A new isVisible cancels a running show or hide animation. A swipe dismissal leaves isVisible
    // unchanged, so this only runs again once the caller changes it.
    LaunchedEffect(isVisible) {
      if (isVisible) sheetState.show()
      else sheetState.hide()
    }

    DesignSystemModalBottomSheetLayout(
      state = sheetState,
      sheetContent = {
        // The sheet selects by row index, and row 0 is one ticket.
        QuantitySelectBottomSheetComposables.SheetContent(
          modifier = Modifier
            .systemBarsPadding(),
          selectedQuantity = qty.value - 1,
          onQuantitySelected = remember {
            { index ->
              (dependencies.filtersController as ListingFiltersControllerImpl)
                .setNumTickets(index + 1L)
            }
          },
          onFinishedStateChange = listener?.let { remember(it) { listener::onFinishedStateChange } },
        )
      },
    )
  }
}
