/*
 * Feeds ListingFiltersContent fixed sample data so the listing filters screen can be drawn on its
 * own. The data is a one-bar price histogram with its current values, an all-in pricing switch as
 * the initial listings view, and one Inventory section holding a packages button. Every callback
 * is an empty lambda, so taps in the preview change nothing. Each preview is a composable lambda
 * stored in a property, so nothing is built until a composition invokes it.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.github.mikephil.charting.data.Entry
import com.galrotro.android.event.ui.filters.hybrid.HybridListingFilterButtonType
import com.galrotro.android.event.ui.filters.hybrid.HybridListingFiltersSwitchType
import com.galrotro.android.event.ui.hybrid.listing.filters.ComposeListingFilters.ListingFiltersContent
import com.galrotro.android.event.ui.hybrid.listing.filters.ComposeListingFilters.Props
import com.galrotro.pricegraph.PriceGraphController
import java.math.BigDecimal

internal object ComposeListingFiltersPreviews {
    /**
     * Draws nothing at all.
     */
    @Suppress("unused")
    val previewEmpty: @Composable () -> Unit = {}

    /**
     * The histogram holds one default Entry, so the graph gets a single bar. The sheet state is
     * built directly rather than remembered, so a fresh Hidden state is made on each
     * recomposition. The unnamed last argument to Props compiles only while every named argument
     * before it keeps its declared position, so reordering the Props parameters breaks this call.
     */
    @Suppress("unused")
    val preview: @Composable () -> Unit = {
        val priceGraphModel = PriceGraphController.HistogramModel(
            barEntries = listOf(Entry()),
            optimalBinInfo = PriceGraphController.OptimalBinInfo(0, BigDecimal(0)),
            maxPriceBin = BigDecimal(25),
            maxQuantityInSeat = 10,
            showQualityRanking = false,
            priceBinSize = BigDecimal(10),
            maxPriceInBin = BigDecimal(100),
        )

        val currentValuesOutput = PriceGraphController.CurrentValuesOutput(BigDecimal(10), BigDecimal(100), 0.1, 1.0)

        val switchFilter = Props.FilterItem.FilterSwitch("Show prices with fees", HybridListingFiltersSwitchType.AllInPricing) {}
        val buttonFilter = Props.FilterItem.FilterButton("Packages", "Seats with perks", HybridListingFilterButtonType.PACKAGES, "View") {}

        ListingFiltersContent(
            modifier = Modifier,
            props = Props(
                onClickListingGuaranteesDialog = {},
                onClickContactGalroTroDialog = {},
                priceGraphModel = priceGraphModel,
                currentValuesOutput = currentValuesOutput,
                onPriceChanged = { _, _ -> },
                onQuantityChanged = { _, _ -> },
                initialListingsView = switchFilter,
                filterSections = listOf(
                    Props.FilterSection("Inventory", listOf(buttonFilter)),
                ),
                applyFiltersButtonText = "View 1,600+ listings",
                onFillDatesClick = {},
                onResetFiltersClick = {},
                1,
            ),
            modalSheetState = ModalBottomSheetState(ModalBottomSheetValue.Hidden),
        )
    }
}
