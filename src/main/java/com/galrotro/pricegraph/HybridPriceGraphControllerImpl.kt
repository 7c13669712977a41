/*
 * Turns listings, filters and chosen price bounds into a price histogram and two-thumb seekbar
 * state, and writes seekbar moves back as price filters. Listings and filters are reduced on one
 * work thread to an ascending list of per-group prices, which is shared by two paths. One path
 * combines it with the filtered count and debug mode to build histogram models for modelUpdates.
 * The other maps the chosen price bounds to seekbar fractions, turns onChange fractions back into
 * prices, and publishes them at once to valuesUpdates and, after a 350 ms debounce, to setPrices.
 */
package com.galrotro.pricegraph

import android.annotation.SuppressLint

import arrow.core.Option
import arrow.core.Some
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import arrow.core.getOrElse

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.rx.util.singleThreadedScheduler
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.helper.hybrid.HybridListingHelper
import com.galrotro.maps.helper.hybrid.HybridListingsComparatorsAndFiltering
import com.galrotro.maps.hybrid.HybridListingController
import com.galrotro.maps.hybrid.HybridListingFiltersController

import io.reactivex.BackpressureStrategy
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.Observables

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class HybridPriceGraphControllerImpl(
    private val listingDataController: HybridListingController,
    private val listingFiltersController: HybridListingFiltersController,
    private val histogramDebugController: HistogramDebugController,
    private val histogramHelper: HistogramHelper,
    publishScheduler: Scheduler,
    private val pricingHelper: PricingHelper
) : PriceGraphController {
    /**
     * Assigned only by the subscription in init and read whenever a histogram model is built, so
     * the strategy observable must emit before the first model or the lateinit read throws.
     */
    private lateinit var binStrategy: HistogramDebugController.BinDeterminationStrategy

    /**
     * Behavior relays replay the latest model and values to late subscribers; they are fed only by
     * the subscriptions in init.
     */
    override val modelUpdates = BehaviorRelay.create<PriceGraphController.HistogramModel>()
    override val valuesUpdates = BehaviorRelay.create<PriceGraphController.CurrentValuesOutput>()

    /**
     * Raw seekbar fractions from onChange; publish relays keep nothing, so a fraction sent before
     * the switchMap below subscribes is lost.
     */
    private val seekbarMin = PublishRelay.create<Double>()
    private val seekbarMax = PublishRelay.create<Double>()

    init {
        // One thread runs the filtering, sorting and seekbar conversion, so these steps never
        // overlap.
        val histogramSeekViewWorkScheduler =
            singleThreadedScheduler("HistogramSeekViewWorkScheduler")

        histogramDebugController.binWidthDeterminationStrategy().subscribe {
            binStrategy = it
        }

        // Used only to rebuild the histogram when the filtered count changes.
        val filteredListingsCount = listingFiltersController.filteredListings().map { it.size }
        val debugMode = histogramDebugController.debugMode()

        val listingsSource = listingDataController.listings()
            .map { it.listings }

        val graphFilters = listingFiltersController.filters()
            .distinctUntilChanged()

        // LATEST backpressure lets a busy worker skip to the newest listings and filters pair.
        // Sorting comes before distinctBy, so each group keeps its first listing in price order.
        // For example, A at 10 and B at 12 in one group and C at 20 in another give [10, 20].
        // share() lets the seekbar and histogram paths reuse one computation.
        val sortedValues = Observables.combineLatest(listingsSource, graphFilters)
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(histogramSeekViewWorkScheduler)
            .map { (listings, filters) ->
                listings.asSequence()
                    .filter {
                        // Filtering first means only the kept listings are sorted.
                        HybridListingsComparatorsAndFiltering.filter(pricingHelper, filters, it)
                    }
                    .toList()
                    .asSequence()
                    .sortedWith(HybridListingsComparatorsAndFiltering.PRICE_COMPARATOR_FACTORY(pricingHelper))
                    .distinctBy {
                        // Group keys depend on the ticket count in the filters, so a ticket change
                        // can regroup listings.
                        HybridListingHelper.groupKey(filters.tickets, it)
                    }
                    .map {
                        pricingHelper.getListingPrice(it)
                    }
                    .toList()
            }
            .toObservable()
            .share()

        val prices = listingFiltersController
            .prices()
            .distinctUntilChanged()

        // An empty price list gives bounds of zero. An unset chosen bound falls back to the
        // absolute bound for its seekbar position, while the raw nullable bound is passed on as
        // the current price. With the single price [25], an unset max equals the absolute min of
        // 25, so the max seekbar is 1.0.
        val internalValues = Observables.combineLatest(sortedValues, prices) { divided, prices ->
            val absoluteMinValue = divided.firstOrNull() ?: BigDecimal.ZERO
            val absoluteMaxValue = divided.lastOrNull() ?: BigDecimal.ZERO

            PriceGraphController.InternalValues(
                prices._min,
                prices._max,
                histogramHelper.dataValueToRawSeekbarValue(prices.min.getOrElse { absoluteMinValue }, absoluteMinValue, absoluteMaxValue),
                // A max price sitting on the absolute minimum pins the max seekbar to the end
                if (prices.max.getOrElse { absoluteMaxValue } == absoluteMinValue) { 1.0 } else { histogramHelper.dataValueToRawSeekbarValue(prices.max.getOrElse { absoluteMaxValue }, absoluteMinValue, absoluteMaxValue) },
                absoluteMinValue,
                absoluteMaxValue
            )
        }

        // Bounds whose seekbar position is NaN are dropped. Each new bound set starts a fresh
        // seekbar stream with its own absolute range, and switchMap discards the previous one.
        val currentValues = internalValues
            .filter { !it.currentSeekbarMin.isNaN() && !it.currentSeekbarMax.isNaN() }
            .switchMap { values ->
                val absoluteMinValue = values.absoluteMinValue
                // Converted prices are clamped into this range, and a null from
                // rawSeekbarValueToDataValue becomes None and then a null price. Because the seed
                // is skipped, the first result carries the chosen prices, and later results carry
                // the converted ones.
                val absoluteMaxValue = values.absoluteMaxValue

                // The seed is the current position, and distinctUntilChanged stops an unchanged
                // fraction from re-emitting this side.
                val seekbarMin = seekbarMin
                    .startWith(values.currentSeekbarMin)
                    .distinctUntilChanged()

                val seekbarMax = seekbarMax
                    .startWith(values.currentSeekbarMax)
                    .distinctUntilChanged()

                // The seeded seekbar value is skipped so the current prices are emitted unchanged first
                Observables.combineLatest(
                    seekbarMin
                        .skip(1)
                        .map { value ->
                            Option.fromNullable(histogramHelper
                                .rawSeekbarValueToDataValue(value, absoluteMinValue, absoluteMaxValue))
                                .map { it.coerceAtLeast(absoluteMinValue) }
                        }
                        .startWith(Option.fromNullable(values.currentMinPrice)),
                    seekbarMax
                        .skip(1)
                        .map { value ->
                            Option.fromNullable(histogramHelper
                                .rawSeekbarValueToDataValue(value, absoluteMinValue, absoluteMaxValue))
                                .map { it.coerceAtMost(absoluteMaxValue) }
                        }

                        .startWith(Option.fromNullable(values.currentMaxPrice)),

                    seekbarMin,
                    seekbarMax
                ) { currentMinPrice, currentMaxPrice, currentSeekbarMin, currentSeekbarMax ->
                    PriceGraphController.InternalValues(
                        currentMinPrice = currentMinPrice.orNull(),
                        currentMaxPrice = currentMaxPrice.orNull(),
                        currentSeekbarMin = currentSeekbarMin,
                        currentSeekbarMax = currentSeekbarMax,
                        absoluteMinValue = values.absoluteMinValue,
                        absoluteMaxValue = values.absoluteMaxValue
                    )
                }
            }

        // Moving these inputs to the work thread makes combineLatest build models there.
        val sortedValuesOnWork = sortedValues.observeOn(histogramSeekViewWorkScheduler)
        val filteredListingsCountOnWork = filteredListingsCount.observeOn(histogramSeekViewWorkScheduler)

        // Changing debug mode only flips isDebug, but it still rebuilds the model from the latest
        // prices.
        val histogramModels = Observables.combineLatest(
            sortedValuesOnWork,
            filteredListingsCountOnWork,
            debugMode
        ) { values, filteredCount, indicesAsBins ->
            // The points, average and bounds come from the prices (ascending, so the first and
            // last are the bounds), built with the bin strategy the debug controller picked.
            HistogramModelFunction(binStrategy) { }.invoke(values).copy(isDebug = indicesAsBins)
        }

        // Models are built on the work thread and handed to modelUpdates on publishScheduler.
        histogramModels
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(histogramSeekViewWorkScheduler)
            .observeOn(publishScheduler)
            .subscribe(modelUpdates)

        // currentValuesOutput replaces null prices with the absolute bounds, so subscribers always
        // get both prices.
        currentValues
            .toFlowable(BackpressureStrategy.LATEST)
            .map { currentValuesOutput(it) }
            .subscribeOn(histogramSeekViewWorkScheduler)
            .observeOn(publishScheduler)
            .subscribe(valuesUpdates)

        // currentValues is not shared, so this subscription runs its own copy of the chain.
        // setPrices is called only after the seekbars rest for 350 ms, and null prices stay null
        // here, unlike in valuesUpdates.
        currentValues
            .toFlowable(BackpressureStrategy.LATEST)
            .debounce(350, TimeUnit.MILLISECONDS)
            .subscribeOn(histogramSeekViewWorkScheduler)
            .observeOn(publishScheduler)
            .subscribe { currentValues ->
                listingFiltersController.setPrices(CurrentMinMaxPrice(
                    currentValues.currentMinPrice?.coerceAtLeast(currentValues.absoluteMinValue),
                    currentValues.currentMaxPrice?.coerceAtMost(currentValues.absoluteMaxValue)
                ))
            }
    }

    /**
     * Both fractions are dropped when either is out of range. onChange(-0.1, 0.5) sends nothing,
     * not even the valid max. The order of min and max is not checked.
     */
    override fun onChange(min: Double, max: Double) {
        if (min >= 0.0 && max <= 1.0) {
            seekbarMin.accept(min)
            seekbarMax.accept(max)
        }
    }

    companion object {
        /**
         * Clamps into the absolute range and fills in nulls. With bounds 10..50, a min of 5
         * becomes 10 and a null max becomes 50.
         */
        private fun currentValuesOutput(values: PriceGraphController.InternalValues): PriceGraphController.CurrentValuesOutput {
            return PriceGraphController.CurrentValuesOutput(
                currentMinPrice = values.currentMinPrice?.coerceAtLeast(values.absoluteMinValue) ?: values.absoluteMinValue,
                currentMaxPrice = values.currentMaxPrice?.coerceAtMost(values.absoluteMaxValue) ?: values.absoluteMaxValue,
                currentSeekbarMin = values.currentSeekbarMin,
                currentSeekbarMax = values.currentSeekbarMax
            )
        }
    }
}
