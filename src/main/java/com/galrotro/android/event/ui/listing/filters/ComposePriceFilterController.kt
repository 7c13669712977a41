/*
 * Shows a price-filter bottom sheet whose visibility follows a flag, and reports when the sheet
 * settles expanded or hidden. Streams from the price graph controller and the listing filters
 * controller are turned into Compose state and passed, with callbacks, to the sheet content
 * composable. Slider moves go to the price graph controller, while committed ranges, resets and
 * the all-in pricing switch go to the filters controller. Each slider or manual price choice is
 * pushed into a relay and joined with the latest graph values for analytics.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.event.ui.EventAnalyticsImpl
import com.galrotro.android.event.ui.filters.ListingFiltersSwitchType
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.event.core.EventCurrencyHolder
import com.galrotro.java.tracker.TsmEnumEventFeeUiOrigin
import com.galrotro.java.tracker.TsmEnumEventListingsPriceFilterChoice
import com.galrotro.pricegraph.PriceGraphController
import io.reactivex.BackpressureStrategy
import io.reactivex.functions.BiFunction
import java.math.BigDecimal

object ComposePriceFilterController {

    /**
     * Holds everything Content needs; onShown and onHidden are invoked from sheet state changes,
     * not from the isVisible flag directly.
     */
    data class Dependencies(
        val filtersController: ListingFiltersController,
        val priceGraphController: PriceGraphController,
        val eventAnalytics: EventAnalyticsImpl,
        val event: Event,
        val currencyHolder: EventCurrencyHolder,
        val qualifyCurrencySymbols: Boolean,
        val onShown: () -> Unit,
        val onHidden: () -> Unit,
    )

    /**
     * Implemented by the host; called only from the sheet's apply action, after focus has been
     * cleared.
     */
    interface Listener {
        /**
         * The user asked to see the listings that match the chosen prices.
         */
        fun onViewListings()
    }

    @Composable
    fun Content(isVisible: Boolean, dependencies: Dependencies, listener: Listener) {
        val priceGraphController = dependencies.priceGraphController
        val filtersController = dependencies.filtersController
        val focusManager = LocalFocusManager.current

        // With skipHalfExpanded the sheet moves straight between Hidden and Expanded, so the
        // effect below only meets those two values in practice.
        val state = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

        // Re-runs each time the sheet settles on a new value; any value other than Expanded or
        // Hidden triggers neither callback.
        LaunchedEffect(state.currentValue) {
            if (state.currentValue == ModalBottomSheetValue.Expanded) {
                dependencies.onShown.invoke()
            } else if (state.currentValue == ModalBottomSheetValue.Hidden) {
                dependencies.onHidden.invoke()
            }
        }

        LaunchedEffect(isVisible) {
            if (isVisible) {
                state.show()
            } else {
                // Focus is cleared before hiding so no field inside the sheet stays focused once
                // the sheet closes.
                focusManager.clearFocus()
                state.hide()
            }
        }

        // remember keeps one relay across recompositions, so the subscription below and the range
        // callbacks push to and read from the same instance.
        val pricingTracker = remember { BehaviorRelay.create<TsmEnumEventListingsPriceFilterChoice>() }

        // Each price filter choice is tracked together with the latest price graph values.
        DisposableEffect(Unit) {
            // Subscribed once, since the effect is keyed on Unit, and disposed when Content leaves
            // composition. withLatestFrom emits nothing until valuesUpdates has emitted at least
            // once, so choices made before that are not tracked.
            val priceFilterTracking = pricingTracker
                .withLatestFrom(
                    priceGraphController.valuesUpdates,
                    BiFunction<
                        TsmEnumEventListingsPriceFilterChoice,
                        PriceGraphController.CurrentValuesOutput,
                        Pair<TsmEnumEventListingsPriceFilterChoice, PriceGraphController.CurrentValuesOutput>
                        >(::Pair),
                )
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribe { (choice, currentValues) ->
                    ListingFiltersTracking.trackPriceFiltered(
                        analytics = dependencies.eventAnalytics,
                        tapped = choice,
                        currentFilterValues = currentValues,
                        event = dependencies.event
                    )
                }

            onDispose {
                priceFilterTracking.dispose()
            }
        }

        // Each stream is built once per composition through remember. Its state stays at the
        // initial value until the first emission.
        val modelUpdates = remember {
            priceGraphController
                .modelUpdates
                .distinctUntilChanged()
        }.subscribeAsState(initial = null)

        val valuesUpdates = remember {
            priceGraphController
                .valuesUpdates
                .distinctUntilChanged()
        }.subscribeAsState(initial = null)

        // Reduced to a Boolean that is true only for AIP. For example, BASE maps to false, and
        // distinctUntilChanged drops a repeated false.
        val pricingOption = remember {
            filtersController
                .pricingOption()
                .map { it == PricingOption.AIP }
                .distinctUntilChanged()
        }.subscribeAsState(initial = false)

        // Only the count of filtered listings is kept. There is no distinctUntilChanged here, so
        // every emission updates the state.
        val filteredListings = remember {
            filtersController
                .filteredListings()
                .map { it.size }
        }.subscribeAsState(initial = null)

        val isCustomized = remember {
            filtersController
                .isCustomized()
                .distinctUntilChanged()
        }.subscribeAsState(initial = false)

        val updatedFilteredListings = filteredListings.value
        val updatedIsCustomized = isCustomized.value!!

        // The button label depends on the listing count, which may still be null, on whether
        // filters are customized, and on whether the event is open.
        val viewListingButton = ComposeListingFilters.getViewListingsButtonText(
            updatedFilteredListings,
            hasFiltersApplied = updatedIsCustomized,
            isBestMatchAndModifiableFacet = dependencies.event.isOpenEvent
        )

        // The change callback is remembered per dependencies. It maps checked to AIP and unchecked
        // to BASE, stores that on the filters controller, and then tracks the toggle with the
        // COLLECTIONS_BAR origin.
        val switcher = ComposeListingFilters.Props.FilterItem.FilterSwitch(
            title = stringResource(R.string.listings_filters_all_in_pricing),
            description = stringResource(R.string.listings_filters_all_in_pricing_description),
            switchType = ListingFiltersSwitchType.AllInPricing,
            checked = pricingOption.value!!,
            onCheckedChange = remember(dependencies) {
                { isChecked: Boolean ->
                    dependencies.filtersController.setPricingOption(
                        pricingOption = if (isChecked) {
                            PricingOption.AIP
                        } else {
                            PricingOption.BASE
                        }
                    )

                    ListingFiltersTracking.trackPricingToggled(
                        analytics = dependencies.eventAnalytics,
                        fullPricingActive = isChecked,
                        event = dependencies.event,
                        uiOrigin = TsmEnumEventFeeUiOrigin.COLLECTIONS_BAR
                    )
                }
            }
        )

        // Model and output are read inside sheetContent and are null until the price graph
        // controller has emitted.
        DesignSystemModalBottomSheetLayout(
            state = state,
            sheetContent = {
                val dataValue = modelUpdates.value
                val valuesUpdatesInput = valuesUpdates.value

                PriceFilterBottomSheetComposables.SheetContent(
                    modifier = Modifier.systemBarsPadding(),
                    model = dataValue,
                    output = valuesUpdatesInput,
                    fs = switcher,
                    applyLabel = viewListingButton,
                    currencyCode = dependencies.currencyHolder.current(),
                    enabled = dependencies.qualifyCurrencySymbols,
                    onRangeChange = remember(dependencies, pricingTracker) {
                        { min: Double, max: Double ->
                            dependencies.priceGraphController.onChange(min, max)
                            // Tracked on every range change, so one drag can emit many SLIDER
                            // choices. Each one is paired with whatever values the graph last
                            // emitted.
                            pricingTracker.accept(TsmEnumEventListingsPriceFilterChoice.SLIDER)
                        }
                    },
                    onRangeCommit = remember(dependencies, pricingTracker) { { min: BigDecimal, max: BigDecimal ->
                        val prices = CurrentMinMaxPrice(
                            min = min,
                            max = max
                        )

                        // Only a committed range reaches the filters controller. Slider moves
                        // alone change just the price graph.
                        dependencies.filtersController.setPrices(prices = prices)
                        pricingTracker.accept(TsmEnumEventListingsPriceFilterChoice.MANUAL)
                    } },
                    onClear = remember(dependencies, focusManager) { {
                        // The filters are reset first, then focus is cleared so no field inside
                        // the sheet stays focused.
                        dependencies.filtersController.reset()
                        focusManager.clearFocus()
                    } },
                    onApply = remember(listener, focusManager) { {
                        // Focus is cleared before the listener is told, so the sheet gives up
                        // focus before the host reacts.
                        focusManager.clearFocus()
                        listener.onViewListings()
                    } },
                )
            },
        )
    }
}
