/*
 * Turns the event's listings, the active filters and the seek handles' positions into a price
 * histogram and a current price range, and writes the chosen range back to the filters controller.
 * Listings, filters and the event are combined into one sorted price list on a single worker
 * thread. That list drives the histogram and, joined with the filter prices, the internal values.
 * Drag positions from onChange replace the current values inside a switchMap, so each new internal
 * value restarts the drag stream. Results reach modelUpdates and valuesUpdates on the given
 * scheduler, while two separate paths hand min and max prices to setPrices.
 */
package com.galrotro.pricegraph

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.listings.core.GetListingDisplayPriceForEventLogic
import com.galrotro.android.listings.core.ListingDataController
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.android.rx.util.singleThreadedScheduler
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.android.listings.core.ListingFilters
import com.galrotro.pricegraph.PriceGraphController.HistogramModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import kotlinx.coroutines.rx2.asObservable
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlinx.collections.immutable.persistentListOf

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
        /**
         * Milliseconds the dragged range must stay still before it is passed to setPrices;
         * valuesUpdates is not delayed by it.
         */
        private const val DRAGGING_CALCULATION_DEBOUNCE = 350L

        /**
         * Drawn while no listing prices are known, and when building the histogram fails.
         */
        private val PLACEHOLDER_MODEL = HistogramModel(
            entries = persistentListOf(),
            averagePrice = BigDecimal.ZERO,
            absoluteMinValue = BigDecimal.ZERO,
            absoluteMaxValue = BigDecimal.ZERO,
        )
    }

    /**
     * Replays the latest histogram to each new subscriber, so a view that attaches late still
     * draws the last model.
     */
    override val modelUpdates = BehaviorRelay.create<HistogramModel>()

    override val valuesUpdates = BehaviorRelay.create<PriceGraphController.CurrentValuesOutput>()

    /**
     * These relays hold no value. After switchMap resubscribes, nothing comes from them until both
     * have received a new position, and until then the computed values stand.
     */
    val seekbarMin = PublishRelay.create<Double>()
    val seekbarMax = PublishRelay.create<Double>()

    init {
        // Price mapping and histogram building run here one at a time, off the scheduler that
        // results are delivered on.
        val workScheduler = singleThreadedScheduler(name = "HistogramSeekViewWorkScheduler")

        // Construction throws ClassCastException unless the controller is a
        // ListingFiltersControllerImpl, whose listingFilters and prices() streams are read below.
        val listingFiltersControllerImpl = listingFiltersController as ListingFiltersControllerImpl

        val listings = listingDataController.listings()
            .asObservable()
            .map { it.listings }

        val filters = listingFiltersControllerImpl.listingFilters
            .distinctUntilChanged()

        // combineLatest waits until all three sources have emitted, and singleEvent emits once, so
        // every list belongs to that event. LATEST drops lists that arrive while the worker is
        // busy, and share lets the histogram and the internal values use one computation.
        val prices = Observables.combineLatest(listings, filters, singleEvent.toObservable())
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(workScheduler)
            .map { buildInternalValuesOutputCombineLatest1(it) }
            .toObservable()
            .share()

        // Drops values whose seekbar positions are not numbers, as when all prices are equal.
        val internalValues = Observables.combineLatest(
            prices,
            listingFiltersControllerImpl.prices().distinctUntilChanged(),
            ::buildInternalValuesOutput,
        )
            .filter { !it.currentSeekbarMin.isNaN() && !it.currentSeekbarMax.isNaN() }
            .share()

        // Each new internal value replaces the previous drag stream and is emitted first. After
        // that, each handle move yields a copy whose prices are mapped from the raw positions
        // between the absolute bounds.
        val internalValuesOutput = internalValues
            .switchMap { valuesOutput ->
                // follow the seek handles while they are dragged
                Observables.combineLatest(seekbarMin, seekbarMax) { min, max ->
                    valuesOutput.copy(
                        currentMinPrice = helper.rawSeekbarValueToDataValue(min, valuesOutput.absoluteMinValue, valuesOutput.absoluteMaxValue),
                        currentMaxPrice = helper.rawSeekbarValueToDataValue(max, valuesOutput.absoluteMinValue, valuesOutput.absoluteMaxValue),
                        currentSeekbarMin = min,
                        currentSeekbarMax = max,
                    )
                }.startWith(valuesOutput)
            }
            .share()

        val pricesOnWorkScheduler = prices
            .observeOn(workScheduler)

        pricesOnWorkScheduler
            .map(::buildHistogramModel)
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(workScheduler)
            .observeOn(scheduler)
            .subscribe(modelUpdates)

        internalValuesOutput
            .toFlowable(BackpressureStrategy.LATEST)
            .map(::buildCurrentValuesOutput)
            .subscribeOn(workScheduler)
            .observeOn(scheduler)
            .subscribe(valuesUpdates)

        internalValuesOutput
            .toFlowable(BackpressureStrategy.LATEST)
            .debounce(DRAGGING_CALCULATION_DEBOUNCE, TimeUnit.MILLISECONDS)
            .subscribeOn(workScheduler)
            .observeOn(scheduler)
            .map { valuesOutput ->
                val minPriceAllListings = valuesOutput.currentMinPrice
                val maxPriceAllListings = valuesOutput.currentMaxPrice
                // Equal prices become a range whose minimum is 1% lower: a maximum of 100 gives
                // CurrentMinMaxPrice(99.00, 100). BigDecimal == compares scale too, so 100 and
                // 100.00 are not treated as equal here.
                if (maxPriceAllListings != null && minPriceAllListings == maxPriceAllListings) {
                    // handle edge case
                    val fakePrice = maxPriceAllListings * BigDecimal("0.99")
                    CurrentMinMaxPrice(fakePrice, maxPriceAllListings)
                } else {
                    CurrentMinMaxPrice(minPriceAllListings, maxPriceAllListings)
                }
            }
            .subscribe(listingFiltersController::setPrices)

        // Writes computed prices back without the debounce, and only when the min/max pair
        // changes. withLatestFrom ignores the filter prices themselves; it only holds pairs back
        // until that stream has emitted once. Pairs with a null side are dropped.
        internalValues
            .toFlowable(BackpressureStrategy.LATEST)
            .map { valuesOutput ->
                Pair(valuesOutput.currentMinPrice, valuesOutput.currentMaxPrice)
            }.distinctUntilChanged()
            .withLatestFrom(listingFiltersControllerImpl.prices().toFlowable(BackpressureStrategy.LATEST)) { newPrices, _ ->
                newPrices
            }
            .filter { (minPrice, maxPrice) ->
                minPrice != null && maxPrice != null
            }
            .map { (minPrice, maxPrice) ->
                if (minPrice == maxPrice) {
                    // handle edge case
                    val fakePrice = maxPrice!! * BigDecimal("0.99")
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
        listingDisplayPrices: List<BigDecimal>,
    ): HistogramModel {
        // Any Throwable, Errors included, is reported and replaced by the placeholder, so
        // modelUpdates keeps receiving values after a failure.
        return try {
            // The prices arrive ascending, so the first and last are the histogram's bounds.
            if (listingDisplayPrices.isNotEmpty()) {
                HistogramModelFunction(this).invoke(listingDisplayPrices)
            } else {
                PLACEHOLDER_MODEL
            }
        } catch (throwable: Throwable) {
            crashReporter.logException(IllegalStateException("buildHistogramModel crashed", throwable))
            PLACEHOLDER_MODEL
        }
    }

    /**
     * Unpacks the Triple that the three-source combineLatest emits.
     */
    private fun buildInternalValuesOutputCombineLatest1(
        values: Triple<List<Listing?>, ListingFilters, Event>,
    ): List<BigDecimal> =
        buildInternalValuesOutputCombineLatest1(
            listings = values.first,
            filters = values.second,
            event = values.third,
        )

    private fun buildInternalValuesOutputCombineLatest1(
        listings: List<Listing?>,
        filters: ListingFilters,
        event: Event,
    ): List<BigDecimal> = runCatchingWithReport(
        throwableContext = mapOf(
            "filters" to filters,
            "event" to event,
        )
    ) {
        // Null listings and listings without a display price are dropped, and the rest are sorted
        // ascending. A failure is reported with the filters and event and gives an empty list,
        // which then yields the placeholder histogram.
        listings
            .filterNotNull()
            .mapNotNull { listing ->
                getListingDisplayPriceForEvent(
                    listing = listing,
                    event = event,
                )
            }
            .sorted()
    } ?: emptyList()

    /**
     * Runs [block]; a failure is reported with [throwableContext] attached and gives null.
     */
    private fun <T> runCatchingWithReport(
        throwableContext: Map<String, Any?>,
        block: () -> T,
    ): T? = try {
        // Only Exception is caught, so an Error thrown by block reaches the stream.
        block()
    } catch (throwable: Exception) {
        crashReporter.logException(IllegalStateException("Price graph values failed for $throwableContext", throwable))
        null
    }

    /**
     * A new InternalValuesCombiner is made for each emission, so nothing carries over between
     * emissions.
     */
    private fun buildInternalValuesOutput(
        listingDisplayPrices: List<BigDecimal>,
        prices: CurrentMinMaxPrice,
    ): PriceGraphController.InternalValues =
        InternalValuesCombiner().apply(listingDisplayPrices, prices)

    /**
     * A missing current price falls back to the matching bound, a price outside the bounds is
     * clamped, and crossed prices are put back in order. The seekbar positions pass through.
     */
    private fun buildCurrentValuesOutput(
        values: PriceGraphController.InternalValues,
    ): PriceGraphController.CurrentValuesOutput {
        // Ordering the bounds first keeps coerceIn from throwing when absoluteMinValue exceeds
        // absoluteMaxValue. Example: bounds 10 and 50 with current min null and max 70 give 10 and
        // 50; current values 40 and 20 give 20 and 40.
        val minValue = minOf(values.absoluteMinValue, values.absoluteMaxValue)
        val maxValue = maxOf(values.absoluteMinValue, values.absoluteMaxValue)
        val initialMinPrice = (values.currentMinPrice ?: minValue).coerceIn(minValue, maxValue)
        val initialMaxPrice = (values.currentMaxPrice ?: maxValue).coerceIn(minValue, maxValue)
        return PriceGraphController.CurrentValuesOutput(
            currentMinPrice = minOf(initialMinPrice, initialMaxPrice),
            currentMaxPrice = maxOf(initialMinPrice, initialMaxPrice),
            currentSeekbarMin = values.currentSeekbarMin,
            currentSeekbarMax = values.currentSeekbarMax,
        )
    }

    override fun onChange(min: Double, max: Double) {
        // Only min >= 0 and max <= 1 are tested. NaN fails either test, so such a call is ignored.
        if (min >= 0.0 && max <= 1.0) {
            // Min is pushed before max, so the drag stream emits a pair with the new min and the
            // old max before the full pair.
            seekbarMin.accept(min)
            seekbarMax.accept(max)
        }
    }
}
