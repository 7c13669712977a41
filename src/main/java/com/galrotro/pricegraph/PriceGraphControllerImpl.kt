package com.galrotro.pricegraph

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.listings.core.GetListingDisplayPriceForEventLogic
import com.galrotro.android.listings.core.ListingDataController
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.android.rx.util.singleThreadedScheduler
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.galrotro.pricegraph.PriceGraphController.HistogramModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import kotlinx.coroutines.rx2.asObservable
import java.util.concurrent.TimeUnit

class PriceGraphControllerImpl(
    singleEvent: Single<Event>,
    listingDataController: ListingDataController,
    listingFiltersController: ListingFiltersController,
    helper: HistogramHelper,
    scheduler: Scheduler,
    val getListingDisplayPriceForEvent: GetListingDisplayPriceForEventLogic,
    val crashReporter: CrashReporter,
) : PriceGraphController {
    companion object {
        private const val DRAGGING_CALCULATION_DEBOUNCE = 350L
    }

    /**
     * Keeps the latest model so buildInternalValuesOutput can read it directly.
     */
    val modelUpdates = BehaviorRelay.create<HistogramModel>()

    val valuesUpdates = BehaviorRelay.create<Pair<Double, Double>>()

    val seekbarMin = PublishRelay.create<Double>()
    val seekbarMax = PublishRelay.create<Double>()

    init {
        // One thread, so the pipeline's mapping steps never run concurrently.
        val workScheduler = singleThreadedScheduler(name = "HistogramSeekViewWorkScheduler")

        // Throws ClassCastException for any other implementation; listingFilters and prices()
        // exist only on the Impl.
        val listingFiltersControllerImpl = listingFiltersController as ListingFiltersControllerImpl

        val listings = listingDataController.listings()
            .asObservable()
            .map { it.listings }

        val filters = listingFiltersControllerImpl.listingFilters
            .distinctUntilChanged()
            .map { it.filters }
            .distinctUntilChanged()

        // combineLatest waits for the one-shot event plus a first listings and filters value.
        // LATEST drops stale combinations while the work thread is busy, and share() runs the
        // mapping once for both consumers.
        val prices = Observables.combineLatest(listings, filters, singleEvent.toObservable())
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(workScheduler)
            .map { buildInternalValuesOutputCombineLatest1(it) }
            .toObservable()
            .share()

        // Drops outputs built before modelUpdates held a model, since buildInternalValuesOutput
        // then returns with no histogramModel.
        val internalValuesOutput = Observables.combineLatest(
            prices,
            listingFiltersControllerImpl.prices().distinctUntilChanged(),
            ::buildInternalValuesOutput,
        )
            .filter { it.histogramModel != null }
            .switchMap { valuesOutput ->
                // follow the seek handles while they are dragged
                Observables.combineLatest(seekbarMin, seekbarMax) { min, max ->
                    valuesOutput.copy(lowEdgeCell = min.toFloat(), highEdgeCell = max.toFloat())
                }.startWith(valuesOutput)
            }
            .share()

        val prices2 = prices
            .observeOn(workScheduler)

        prices2
            .map(::buildHistogramModel)
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(workScheduler)
            .observeOn(scheduler)
            .subscribe(modelUpdates)

        internalValuesOutput
            .toFlowable(BackpressureStrategy.LATEST)
            .map { valuesOutput ->
                Pair(valuesOutput.lowEdgeCell.toDouble(), valuesOutput.highEdgeCell.toDouble())
            }
            .subscribeOn(workScheduler)
            .observeOn(scheduler)
            .subscribe(valuesUpdates)

        // setPrices runs only once the handles have been still for 350 ms, not on every drag step.
        internalValuesOutput
            .toFlowable(BackpressureStrategy.LATEST)
            .debounce(DRAGGING_CALCULATION_DEBOUNCE, TimeUnit.MILLISECONDS)
            .subscribeOn(workScheduler)
            .observeOn(scheduler)
            .map { valuesOutput ->
                val minPriceAllListings = valuesOutput.minPriceAllListings
                val maxPriceAllListings = valuesOutput.maxPriceAllListings
                // Equal bounds get a min 1% below the max, e.g. 50.0 gives 49.5 to 50.0.
                if (minPriceAllListings == maxPriceAllListings) {
                    // handle edge case
                    val fakePrice = maxPriceAllListings * 0.99
                    CurrentMinMaxPrice(fakePrice, maxPriceAllListings)
                } else {
                    CurrentMinMaxPrice(minPriceAllListings, maxPriceAllListings)
                }
            }
            .subscribe(listingFiltersController::setPrices)

        internalValuesOutput
            .toFlowable(BackpressureStrategy.LATEST)
            .map { valuesOutput ->
                Pair(valuesOutput.lowEdgePrice, valuesOutput.highEdgePrice)
            }.distinctUntilChanged()
            .withLatestFrom(listingFiltersControllerImpl.prices().toFlowable(BackpressureStrategy.LATEST)) { newPrices, _ ->
                newPrices
            }
            .filter { (minPrice, maxPrice) ->
                minPrice.isFinite() && maxPrice.isFinite()
            }
            .map { (minPrice, maxPrice) ->
                if (minPrice == maxPrice) {
                    // handle edge case
                    val fakePrice = maxPrice * 0.99
                    CurrentMinMaxPrice(fakePrice, maxPrice)
                } else {
                    CurrentMinMaxPrice(minPrice, maxPrice)
                }
            }
            .subscribeOn(workScheduler)
            .observeOn(scheduler)
            .subscribe(listingFiltersController::setPrices)
    }

    private fun buildHistogramModel(
        listingDisplayPrices: List<ListingDisplayPrice>,
    ): HistogramModel {
        // Any failure is reported and falls back to PLACEHOLDER_MODEL instead of ending the
        // stream.
        return try {
            // Only finite averages, ascending; their indexes are the cells used below.
            val xRange: List<Double> = listingDisplayPrices
                .map { listingDisplayPrice ->
                    listingDisplayPrice.calculateDisplayPrice(displayPriceType = PriceType.AVERAGE).toDouble()
                }
                .filter(Double::isFinite)
                .sorted()

            if (xRange.isNotEmpty()) {
                HistogramModel(
                    xRange = xRange,
                    yRange = buildYAxisRange(labelCount = 2, yRange = 2.0)
                )
            } else {
                PLACEHOLDER_MODEL
            }
        } catch (throwable: Throwable) {
            crashReporter.logException(IllegalStateException("buildHistogramModel crashed", throwable))
            PLACEHOLDER_MODEL
        }
    }

    private fun buildInternalValuesOutputCombineLatest1(
        values: Triple<List<Listing?>, Filter.Container, Event>,
    ): List<ListingDisplayPrice> =
        buildInternalValuesOutputCombineLatest1(
            listings = values.first,
            filters = values.second,
            event = values.third,
        )

    /**
     * Null listings are skipped; a null result from runCatchingWithReport becomes an empty list.
     */
    private fun buildInternalValuesOutputCombineLatest1(
        listings: List<Listing?>,
        filters: Filter.Container,
        event: Event,
    ): List<ListingDisplayPrice> = runCatchingWithReport(
        throwableContext = mapOf(
            "filters" to filters,
            "event" to event,
        )
    ) {
        listings
            .filterNotNull()
            .map { listing ->
                getListingDisplayPriceForEvent(
                    listing = listing,
                    event = event,
                )
            }
    } ?: emptyList()

    private fun buildInternalValuesOutput(
        listingDisplayPrices: List<ListingDisplayPrice>,
        prices: Pair<Double, Double>,
    ): InternalValuesOutput {
        // Slots: 0 min low, 1 max low, 2 min average, 3 max average, 4 min high. With an empty
        // list the min slots stay +Infinity and the max slots stay 0.0; negative amounts never
        // lower the max slots.
        val folded: DoubleArray = listingDisplayPrices
            .fold(
                initial = doubleArrayOf(
                    Double.POSITIVE_INFINITY,
                    0.0,
                    Double.POSITIVE_INFINITY,
                    0.0,
                    Double.POSITIVE_INFINITY,
                )
            ) { accumulator, price ->
                val newLow = price.weightedLow.amount
                val newAverage = price.weightedAverage.amount
                val newHigh = price.weightedHigh.amount
                accumulator[0] = minOf(accumulator[0], newLow)
                // maxPriceAllListings is the largest weighted low, not the largest weighted high.
                accumulator[1] = maxOf(accumulator[1], newLow)
                accumulator[2] = minOf(accumulator[2], newAverage)
                accumulator[3] = maxOf(accumulator[3], newAverage)
                accumulator[4] = minOf(accumulator[4], newHigh)

                accumulator
            }

        val valuesOutput = InternalValuesOutput(
            minPriceAllListings = folded[0],
            maxPriceAllListings = folded[1],
            minAverage = folded[2],
            maxAverage = folded[3],
            minHigh = folded[4],
        )

        // Without a model, no edge prices or cells are filled in.
        val model = modelUpdates.value ?: return valuesOutput

        val allListingMinPriceValueCell = 0.0
        // Cells are indexes into the sorted xRange: 40 prices give cells 0.0 to 39.0.
        val allListingMaxPriceValuesCell = model.xRange.size - 1.0

        // this function is called when the seek handles are dragged and global prices are recalculated
        // otherwise. there are 2 edge cases requiring special handling.

        // edge case 1: low edge dragged to top of range and prices.first == allListingMaxPriceValuesCell.value
        val lowEdgePrice = if (prices.first.toInt() == allListingMaxPriceValuesCell.toInt()) {
            prices.first - 100.0
        } else {
            prices.first
        }

        // edge case 2: high edge dragged to bottom of range and prices.second == allListingMinPriceValueCell.value
        val highEdgePrice = if (prices.second.toInt() == allListingMinPriceValueCell.toInt()) {
            prices.second + 100.0
        } else {
            prices.second
        }

        // Each handle is bounded by the other edge's price. Non-finite targets are passed as null.
        val lowEdgeCell = setHandleEdgePosition(
            points = model.xRange,
            minPriceValueCell = allListingMinPriceValueCell,
            maxPriceValueCell = allListingMaxPriceValuesCell,
            othercellExclusiveMin = null,
            otherCellExclusiveMax = highEdgePrice,
            targetExclusiveMin = lowEdgePrice.takeIf { it.isFinite() },
        ).toFloat()

        val highEdgeCell = setHandleEdgePosition(
            points = model.xRange,
            minPriceValueCell = allListingMinPriceValueCell,
            maxPriceValueCell = allListingMaxPriceValuesCell,
            othercellExclusiveMin = lowEdgePrice,
            otherCellExclusiveMax = null,
            targetExclusiveMin = highEdgePrice.takeIf { it.isFinite() },
        ).toFloat()

        return valuesOutput.copy(
            lowEdgePrice = lowEdgePrice,
            highEdgePrice = highEdgePrice,
            lowEdgeCell = lowEdgeCell,
            highEdgeCell = highEdgeCell,
            histogramModel = model,
        )
    }

    fun onChange(min: Double, max: Double) {
        // Both relays are fed together so the combineLatest above gets a matching pair; values
        // outside 0.0 to 1.0 are ignored.
        if (min >= 0.0 && max <= 1.0) {
            seekbarMin.accept(min)
            seekbarMax.accept(max)
        }
    }
}
