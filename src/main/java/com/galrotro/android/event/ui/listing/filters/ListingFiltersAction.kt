/*
 * Wraps two unrelated callbacks behind one untyped function, and the constructor used decides
 * which one runs. The relay constructor builds a disposable-effect body. Called with a
 * DisposableEffectScope, it subscribes to price filter choices, pairs each settled choice with the
 * latest price graph values and tracks the pair, then returns the onDispose result that cancels
 * the subscription. The perks constructor builds a click handler. Called with a SeatFeature, it
 * toggles that perk on the filters controller and tracks the selection held in the given state.
 * Both the input and the source are cast per mode, so an argument of the wrong type throws.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.event.ui.EventAnalyticsImpl
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.SeatFeature
import com.galrotro.java.tracker.TsmEnumEventListingsPriceFilterChoice
import com.galrotro.pricegraph.PriceGraphController
import com.galrotro.pricegraph.PriceGraphControllerImpl
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import kotlinx.collections.immutable.ImmutableSet
import java.util.concurrent.TimeUnit

/**
 * Either sets up price filter tracking for a disposable effect (mode 0),
 * or toggles a seat perk and tracks the current perk selection (mode 1).
 */
class ListingFiltersAction private constructor(
    private val mode: Byte,
    private val source: Any,
    private val dependencies: ComposeListingFiltersController.Dependencies,
    private val impl: EventAnalyticsImpl,
    private val event: Event
) : (Any?) -> Any {

    /**
     * Mode 0 takes the relay that price changes push SLIDER or MANUAL into, for example from
     * PriceFilterChangeHandler.
     */
    constructor(
        relay: BehaviorRelay<TsmEnumEventListingsPriceFilterChoice>,
        dependencies: ComposeListingFiltersController.Dependencies,
        impl: EventAnalyticsImpl,
        event: Event
    ) : this(0, relay, dependencies, impl, event)

    /**
     * Mode 1 needs selectedPerks to hold an ImmutableSet of SeatFeature, because that set is read
     * back after each toggle.
     */
    constructor(
        dependencies: ComposeListingFiltersController.Dependencies,
        impl: EventAnalyticsImpl,
        event: Event,
        selectedPerks: MutableState<*>
    ) : this(1, selectedPerks, dependencies, impl, event)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any {
        when (mode.toInt()) {
            0 -> {
                val scope = input as DisposableEffectScope
                val relay: Observable<TsmEnumEventListingsPriceFilterChoice> =
                    source as BehaviorRelay<TsmEnumEventListingsPriceFilterChoice>
                // LATEST keeps only the newest choice when downstream lags. The debounce then
                // emits a choice only after 500 ms pass with no newer one, so a slider drag is
                // tracked once.
                val strategy = BackpressureStrategy.LATEST

                // Track the latest price filter choice together with the current graph values, once input settles
                val priceFilterTracking = relay.toFlowable(
                    strategy
                ).debounce(
                    500L, TimeUnit.MILLISECONDS
                ).withLatestFrom(
                    (dependencies.priceGraphController as PriceGraphControllerImpl).valuesUpdates.toFlowable(
                        strategy
                    ),
                    BiFunction {
                        // withLatestFrom drops any choice that arrives before the graph has
                        // emitted its first value. After that, distinctUntilChanged skips a pair
                        // that equals the previous one, such as a repeated MANUAL choice with the
                        // same graph values.
                        price: TsmEnumEventListingsPriceFilterChoice,
                        info: PriceGraphController.CurrentValuesOutput -> Pair(price, info)
                    }
                ).distinctUntilChanged {
                    (price, info): Pair<TsmEnumEventListingsPriceFilterChoice, PriceGraphController.CurrentValuesOutput> -> price to info
                }.subscribe { (choice, output) ->
                    ListingFiltersTracking.trackPriceFiltered(impl, choice, output, event)
                }

                // Disposing in onDispose stops tracking when the effect leaves composition or
                // restarts; the returned DisposableEffectResult is why invoke returns Any.
                return scope.onDispose { priceFilterTracking.dispose() }
            }
            else -> {
                // The state is only read here, never written.
                val state: State<*> = source as MutableState<*>
                val feature = input as SeatFeature
                (dependencies.filtersController as ListingFiltersControllerImpl).togglePerkSelection(feature)
                // The set is read after the toggle; a value that is not an ImmutableSet makes this
                // cast throw.
                impl.trackPerksMultiSelect(event, state.value as ImmutableSet<SeatFeature>, false)
                // Returns Unit so that both branches meet the Any return type.
                return Unit
            }
        }
    }
}
