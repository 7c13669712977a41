package com.galrotro.android.event.ui.listing.vertical

import com.galrotro.domain.common.model.listings.Listing
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.ReturnPolicy
import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.android.event.ui.listing.ListingSortOptions
import com.galrotro.android.experimentation.sevenpack.SevenpackClient
import com.galrotro.android.maps.core.MapDataState
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.maps.AccessCodeProvider
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.listings.ListingFiltersController
import com.galrotro.maps.listings.MapDataController
import com.galrotro.maps.listings.MapState
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.observable.ObservableFromPublisher

class EventUiPresentation(
    event: BehaviorRelay<Event>,
    listingsObservable: ObservableFromPublisher<List<Listing>>,
    eventPromotionObservable: Observable<EventPromotionViewModel>,
    eventTrackingSource: BehaviorRelay<TrackingSource>,
    filtersController: ListingFiltersController,
    mapDataController: MapDataController,
    accessCodeProvider: AccessCodeProvider,
    workScheduler: Scheduler,
    pricingHelper: PricingHelper,
    sevenpackClient: SevenpackClient,
    val listingSortOptions: ListingSortOptions,
) {

    val disposables = CompositeDisposable()

    /**
     * Uses the relay as the Consumer, so only onNext values are forwarded and terminal events
     * never reach it. The subscription goes into disposables, so disposing that set stops every
     * feed at once.
     */
    fun <T : Any> BehaviorRelay<T>.safeSubscribeTo(observable: Observable<T>) {
        disposables.add(observable.subscribe(this))
    }

    val currentSortRelay: BehaviorRelay<ListingSortMethod> =
        BehaviorRelay.create<ListingSortMethod>().apply {
            safeSubscribeTo(filtersController.currentSort())
        }
    val evenPromotionViewModelsRelay: BehaviorRelay<EventPromotionViewModel> =
        BehaviorRelay.create<EventPromotionViewModel>().apply {
            disposables.add(eventPromotionObservable.subscribe(this))
        }

    // Raw data events
    val listingRequestStateRelay: BehaviorRelay<ListingRequestState> =
        BehaviorRelay.create<ListingRequestState>().apply {
            safeSubscribeTo(mapDataController.listingRequestState())
        }
    val listingsRelay: BehaviorRelay<List<Listing>> =
        BehaviorRelay.create<List<Listing>>().apply {
            disposables.add(listingsObservable.subscribe(this))
        }
    val listingsResponseRelay: BehaviorRelay<ListingsResponse> =
        BehaviorRelay.create<ListingsResponse>().apply {
            safeSubscribeTo(mapDataController.listings())
        }
    val pricingOptionRelay: BehaviorRelay<PricingConfig> =
        BehaviorRelay.create<PricingConfig>().apply {
            safeSubscribeTo(filtersController.pricingOption())
        }
    val primaryOnlyRelay: BehaviorRelay<Boolean> = BehaviorRelay.create<Boolean>().apply {
        safeSubscribeTo(filtersController.isPrimaryOnly())
    }
    val mapConfigRelay: BehaviorRelay<MapConfig> = BehaviorRelay.create<MapConfig>().apply {
        safeSubscribeTo(mapDataController.mapConfig())
    }

    /**
     * Must stay below listingsResponseRelay, because properties initialize in declaration order
     * and this reads that relay. Every ListingsResponse is mapped to a ReturnPolicy.
     */
    val newReturnPolicyRelay: BehaviorRelay<ReturnPolicy> =
        BehaviorRelay.create<ReturnPolicy>().apply {
            disposables.add(listingsResponseRelay.map(newReturnPolicyMapper(sevenpackClient)).subscribe(this))
        }
    /**
     * The mapper receives this instance while it is still being constructed, so it should only
     * touch relays declared above. Properties declared below are not yet initialized.
     */
    val renderRelay: BehaviorRelay<EventScreenProps> = BehaviorRelay.create<EventScreenProps>().apply {
        // switchMap drops the props stream of the previous Event when a new one arrives. startWith
        // emits Loading at subscription, ahead of the work on workScheduler. distinctUntilChanged
        // drops consecutive equal props, using equals on the props classes.
        safeSubscribeTo(
            event
                .switchMap(
                    eventPropsMapper(
                        mapDataController = mapDataController,
                        eventUiPresentation = this@EventUiPresentation,
                        workScheduler = workScheduler,
                        eventTrackingSource = eventTrackingSource,
                        filtersController = filtersController,
                        pricingHelper = pricingHelper,
                        accessCodeProvider = accessCodeProvider,
                    ),
                )
                .subscribeOn(workScheduler)
                .startWith(EventScreenProps.Loading)
                .distinctUntilChanged(),
        )
    }

    /**
     * Both actions stay null until something assigns them, so callers must check for null before
     * invoking them.
     */
    var mapActionClearSelectedMarker: (() -> Unit)? = null
    var mapActionZoomOut: (() -> Unit)? = null

    /**
     * The relay replays its latest value, so a renderer set after props exist still gets the
     * current state at once. Each call adds another subscription, and earlier renderers stay
     * subscribed until disposables is disposed.
     */
    fun setRenderer(
        scheduler: Scheduler,
        renderer: (EventScreenProps) -> Unit,
    ) {
        renderRelay.observeOn(scheduler).subscribe(rendererObserver(renderer)).also {
            disposables.add(it)
        }
    }

    /**
     * Data-class props holding lambdas compare those lambdas by reference. A freshly created
     * lambda therefore makes otherwise identical props unequal and defeats distinctUntilChanged.
     */
    sealed class EventScreenProps {

        object Loading : EventScreenProps()

        // Past Event UI
        data class PastEvent(val mapDataState: MapDataState, val performer: Performer) : EventScreenProps()

        sealed class Failure : EventScreenProps() {
            /**
             * retry may be null, so callers must check it before invoking.
             */
            interface RetriableFailure {
                val retry: (() -> Unit)?
            }

            // A catch all for unexpected results
            class UnknownFailure : Failure(), RetriableFailure {
                override val retry: (() -> Unit)?
                    get() = null

                /**
                 * retry is always null here, so any two UnknownFailure instances compare equal and
                 * consecutive ones are collapsed.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is UnknownFailure) return false
                    return retry == other.retry
                }

                override fun hashCode(): Int = retry!!.hashCode()
                override fun toString(): String = "UnknownFailure(retry=$retry)"
            }

            class NetworkFailure : Failure(), RetriableFailure {
                override val retry: (() -> Unit)?
                    get() = null

                /**
                 * retry is always null here, so all NetworkFailure instances compare equal.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is NetworkFailure) return false
                    return retry == other.retry
                }

                override fun hashCode(): Int = retry!!.hashCode()
                override fun toString(): String = "NetworkFailure(retry=$retry)"
            }
        }

        sealed class UpcomingEvent : EventScreenProps() {
            data class ListingsOrMapNonFailed(
                val event: Event,
                val listingsProps: ListingsProps,
                val mapDataState: MapDataState,
                val currentAccessCode: AppliedCode?,
            ) : UpcomingEvent()

            // Request failed for listings (and map)
            data class ListingsAndMapBothFailed(
                val event: Event,
                val retry: () -> Unit,
                val quantityFilterEnabled: Boolean,
            ) : UpcomingEvent()
        }
    }

    sealed class ListingsProps {
        object Loading : ListingsProps()

        data class ListingsAvailable(
            val listingsViewMode: ListingsViewMode,
            val returnPolicy: ReturnPolicy,
            val listings: List<Listing>,
            val selectedMarkerListings: List<Listing>?,
            val sortMethod: ListingSortMethod,
            val isPrimaryOnly: Boolean,
            val isPrimaryFilterEnabled: Boolean,
            val promotions: EventPromotionViewModel?,
        ) : ListingsProps()

        sealed class NoListings : ListingsProps() {
            data class EventHasNoListings(val isTracking: Boolean) : NoListings()
            data class FiltersHasNoListings(val isTracking: Boolean) : NoListings()
            /**
             * Equality depends on the identity of clearSelectedMarker.
             */
            data class RowOrSectionHasNoListings(val clearSelectedMarker: () -> Unit) : NoListings()
            data class ViewportHasNoListings(val resetZoom: () -> Unit) : NoListings()
        }

        sealed class Failure : ListingsProps() {
            interface RetriableFailure {
                val retry: (() -> Unit)?
            }

            /**
             * As a data class, equality depends on the identity of the retry lambda.
             */
            data class UnknownFailure(
                override val retry: (() -> Unit),
            ) : Failure(), RetriableFailure

            class NetworkFailure : Failure(), RetriableFailure {
                override val retry: (() -> Unit)?
                    get() = null

                /**
                 * retry is always null here, so all instances of this NetworkFailure compare
                 * equal.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is NetworkFailure) return false
                    return retry == other.retry
                }

                override fun hashCode(): Int = retry!!.hashCode()
                override fun toString(): String = "NetworkFailure(retry=$retry)"
            }
        }
    }

    data class ListingsViewLists(
        val allListings: List<Listing>,
        val selectedMarkerListings: List<Listing>?,
    )

    enum class ListingsViewMode {
        ALL,
        SELECTED_MARKER,
    }
}
