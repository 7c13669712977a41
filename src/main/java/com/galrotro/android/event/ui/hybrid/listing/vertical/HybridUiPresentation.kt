/*
 * Turns a stream of events plus map, filter and listing streams into one stream of screen states
 * for an event's listing page, published on renderRelay. The constructor first feeds several
 * BehaviorRelays from the controllers, then switches on each event. An expired event becomes
 * PastEvent props driven by map state. An upcoming event switches on the listing request state:
 * when the request is complete, listings, filters, pricing, sort, return policy, tracking,
 * promotions and map config are combined into ListingsProps, which are then merged with map state
 * and ticket count into EventProps. Every subscription lives in disposables, which the owner must
 * dispose to stop updates.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import android.net.Uri
import androidx.core.content.ContextCompat
import arrow.core.Option
import arrow.core.Tuple4
import arrow.core.toOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.DealQualityBucket
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.api.listings.model.ReturnPolicy
import com.galrotro.android.api.listings.model.SeatViews
import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.android.event.ui.legacy.ListingSortOptionDeterminer
import com.galrotro.android.event.ui.hybrid.listing.ListingListItemViewModel
import com.galrotro.android.event.ui.hybrid.listing.ListingPillMatcher
import com.galrotro.android.event.ui.hybrid.listing.ListingSortOptions
import com.galrotro.android.event.ui.hybrid.listing.RowMapUriFactory
import com.galrotro.android.event.ui.hybrid.listing.SectionMapUriFactory
import com.galrotro.android.experimentation.sevenpack.SevenpackClient
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.event.isExpired
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.maps.AccessCodeProvider
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.hybrid.HybridListingFiltersController
import com.galrotro.maps.hybrid.HybridMapDataController
import com.galrotro.maps.hybrid.HybridMapState
import com.galrotro.maps.hybrid.mapState
import com.galrotro.maps.mapbox.hybrid.toMapDealQualityBucket
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.functions.Function6
import io.reactivex.internal.operators.observable.ObservableFromPublisher
import java.util.Locale

/**
 * All wiring happens in init, so constructing an instance starts every subscription at once. The
 * instance has no start or stop method; callers read renderRelay and later dispose disposables.
 */
class HybridUiPresentation(
  event: BehaviorRelay<Event>,
  listingsPublisher: ObservableFromPublisher<ListingsViewLists>,
  eventPromotionViewModels: Observable<List<EventPromotionViewModel>>,
  eventTrackingSource: BehaviorRelay<Boolean>,
  listingFiltersController: HybridListingFiltersController,
  mapDataController: HybridMapDataController,
  accessCodeProvider: AccessCodeProvider,
  workScheduler: Scheduler,
  pricingHelper: PricingHelper,
  sevenpackClient: SevenpackClient,
  private val listingSortOptions: ListingSortOptions,
) {
    /**
     * Read only when a ViewportHasNoListings.resetZoom closure runs, not when it is built. It can
     * therefore be set after construction, and while it is null the reset does nothing.
     */
    var mapActionZoomOut: (() -> Unit)? = null
    /**
     * Read only when a RowOrSectionHasNoListings.clearSelectedMarker closure runs. While it is
     * null, invoking that closure has no effect.
     */
    var mapActionClearSelectedMarker: (() -> Unit)? = null

    /**
     * Receives every subscription made through safeSubscribeTo, including the one that drives
     * renderRelay. Nothing in this class disposes it, so the owner must.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * The input relays cache their latest value. When switchMap rebuilds the inner combineLatest
     * streams, each relay replays its value at once, so the rebuilt stream does not wait for the
     * controllers to emit again.
     */
    private val currentSortRelay: BehaviorRelay<ListingSortMethod> = BehaviorRelay.create()
    /**
     * Holds the latest promotions list. Only its first element is shown, as
     * ListingsAvailable.promotions.
     */
    private val evenPromotionViewModelsRelay: BehaviorRelay<List<EventPromotionViewModel>> = BehaviorRelay.create()
    /**
     * Drives the switchMap on request state further down, so every change of request state
     * rebuilds the listing props pipeline.
     */
    private val listingRequestStateRelay: BehaviorRelay<RequestState> = BehaviorRelay.create()
    /**
     * Holds the latest all-listings and selected-marker lists. Its emissions are the only trigger
     * of the withLatestFrom step.
     */
    private val listingsRelay: BehaviorRelay<ListingsViewLists> = BehaviorRelay.create()
    /**
     * Holds the latest full response. It is sampled for labels, pills, map URI templates and
     * primary-filter config, and it also feeds newReturnPolicyRelay.
     */
    private val listingsResponseRelay: BehaviorRelay<ListingsResponse> = BehaviorRelay.create()
    private val pricingOptionRelay: BehaviorRelay<PricingOption> = BehaviorRelay.create()
    private val primaryOnlyRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
    /**
     * Ids from the loaded map's config are wrapped in Option so they share a type with the event's
     * own map config stream chosen in the COMPLETE branch.
     */
    private val mapConfigRelay: BehaviorRelay<Option<Long>> = BehaviorRelay.create()
    /**
     * Fed only from listingsResponseRelay, so it always carries the return policy of the newest
     * response.
     */
    private val newReturnPolicyRelay: BehaviorRelay<ReturnPolicy> = BehaviorRelay.create()

    /**
     * The output stream. Because it is a BehaviorRelay, a late subscriber still gets the most
     * recent EventProps, and before any real data arrives that value is EventProps.Loading.
     */
    val renderRelay: BehaviorRelay<EventProps> = BehaviorRelay.create()

    init {
        currentSortRelay.safeSubscribeTo(listingFiltersController.currentSort())
        evenPromotionViewModelsRelay.safeSubscribeTo(eventPromotionViewModels)
        listingRequestStateRelay.safeSubscribeTo(mapDataController.listingRequestState())
        listingsRelay.safeSubscribeTo(listingsPublisher)
        listingsResponseRelay.safeSubscribeTo(mapDataController.listings())
        pricingOptionRelay.safeSubscribeTo(listingFiltersController.pricingOption())
        primaryOnlyRelay.safeSubscribeTo(listingFiltersController.isPrimaryOnly())
        // Caches the id of the map config reported by the map controller. It is used only when the
        // event itself carries no map config.
        mapConfigRelay.safeSubscribeTo(mapDataController.mapConfig().map { Option(it.id) })
        // Each new listings response carries the return policy that applies to it.
        newReturnPolicyRelay.safeSubscribeTo(
            listingsResponseRelay.map { it.returnPolicy }
        )

        // switchMap drops every inner subscription of the previous event whenever a new event
        // arrives, so props from an old event can never reach renderRelay.
        val newStream = event
            .switchMap { event ->
                if (event.isExpired()) {
                    // Expired events ignore all listing streams. Each map state becomes PastEvent,
                    // with the first performer, or null when the performer list is null or empty.
                    mapDataController
                        .mapState()
                        .map { mapState ->
                            HybridUiPresentation.EventProps.PastEvent(
                                mapState = mapState,
                                performer = event.performers?.firstOrNull(),
                            )
                        }
                } else {
                    // switchMap on request state means that moving, for example, from COMPLETE
                    // back to IN_FLIGHT discards the combined listings stream and emits Loading
                    // instead.
                    val listingsPropsObservable = listingRequestStateRelay
                        .switchMap { requestState ->
                            when (requestState) {
                                // This is the only state that builds ListingsAvailable or one of
                                // the NoListings props.
                                RequestState.COMPLETE -> {
                                    // The event's own map config wins; otherwise wait for a loaded map and use its config
                                    val mapConfigIdOption = event.venueConfig?.mapConfig?.let { mapConfig ->
                                        Observable.just(Option(mapConfig.id))
                                    } ?: mapDataController
                                        .mapState()
                                        .filter { it === HybridMapState.Loaded }
                                        .switchMap {
                                            // Reached only after a map state identical (===) to
                                            // HybridMapState.Loaded. From then on it relays the
                                            // cached map config id and any later ones.
                                            mapConfigRelay
                                        }

                                    // No props are emitted until all six sources have produced a
                                    // value. A missing return policy, tracking flag, promotions
                                    // list or map config id therefore holds the result back. In
                                    // the first source, withLatestFrom drops any listings emission
                                    // that arrives before filtered listings, response and
                                    // customized flag have all emitted. Each source uses LATEST
                                    // backpressure and is observed on workScheduler, so the
                                    // mapping runs there and intermediate values are skipped under
                                    // load.
                                    Flowable.combineLatest(
                                        listingsRelay
                                            .withLatestFrom(
                                                listingFiltersController.filteredListings(),
                                                listingsResponseRelay,
                                                listingFiltersController.isCustomized(),
                                                Function4 { viewLists, filteredListings, response, customized ->
                                                    Tuple4(viewLists, filteredListings, response, customized)
                                                },
                                            )
                                            .toFlowable(BackpressureStrategy.LATEST)
                                            .observeOn(workScheduler),
                                        Observable.combineLatest(
                                            pricingOptionRelay,
                                            currentSortRelay,
                                            primaryOnlyRelay,
                                            Function3 { pricingOption, sort, primary ->
                                                Triple(pricingOption, sort, primary)
                                            },
                                        )
                                            .toFlowable(BackpressureStrategy.LATEST)
                                            .observeOn(workScheduler),
                                        newReturnPolicyRelay
                                            .toFlowable(BackpressureStrategy.LATEST)
                                            .observeOn(workScheduler),
                                        eventTrackingSource
                                            .toFlowable(BackpressureStrategy.LATEST)
                                            .observeOn(workScheduler),
                                        evenPromotionViewModelsRelay
                                            .toFlowable(BackpressureStrategy.LATEST)
                                            .observeOn(workScheduler),
                                        mapConfigIdOption
                                            .toFlowable(BackpressureStrategy.LATEST)
                                            .observeOn(workScheduler),
                                        Function6 { listings, (pricingOption, sort, primary), newReturnPolicy, eventTrackingSource, promotions, mapConfigId ->
                                            val (
                                                listingsViewLists,
                                                listingCustomFilteredListings,
                                                listingsResponse,
                                                areFiltersCustomized,
                                            ) = listings

                                            // Maps a deal-quality bucket to a server label, used
                                            // by displayLabelProvider for buckets other than
                                            // PACKAGE and PRIME.
                                            val bucketLabels = listingsResponse.bucketLabels
                                            // Passed to each pill matcher to pick the featured
                                            // pill of a listing.
                                            val pills = listingsResponse.pills

                                            // A non-null selected-marker list, even an empty one,
                                            // selects SELECTED_MARKER mode. A null list selects
                                            // ALL mode.
                                            val (currentMode, currentListings) = if (listingsViewLists.selectedMarkerListings != null) {
                                                ListingsViewMode.SELECTED_MARKER to listingsViewLists.selectedMarkerListings
                                            } else {
                                                ListingsViewMode.ALL to listingsViewLists.allListings
                                            }

                                            // Null when the id Option is empty. In that case both
                                            // map URI factories below are null for every listing.
                                            val mapConfigIdElse = mapConfigId.orNull()

                                            // The first matching branch wins, so order matters. A
                                            // response with no listings at all yields
                                            // EventHasNoListings even while a marker is selected
                                            // or filters are customized.
                                            when {
                                                // Checks the full server response, not the on-screen
                                                // lists, so it means the event has no listings
                                                // anywhere.
                                                listingsResponse.listings.isEmpty() -> {
                                                    HybridUiPresentation.ListingsProps.NoListings.EventHasNoListings(
                                                        isTracking = eventTrackingSource
                                                    )
                                                }

                                                // A marker is selected, but its row or section holds
                                                // no listings. Clearing the marker through the map
                                                // callback leaves this state.
                                                currentMode == ListingsViewMode.SELECTED_MARKER && currentListings.isEmpty() -> {
                                                    HybridUiPresentation.ListingsProps.NoListings.RowOrSectionHasNoListings(
                                                        clearSelectedMarker = {
                                                            mapActionClearSelectedMarker?.invoke()
                                                        }
                                                    )
                                                }

                                                // Both the visible list and the filtered result are
                                                // empty, and the user has changed the filters, so
                                                // the filters are what hide every listing.
                                                currentListings.isEmpty() && areFiltersCustomized && listingCustomFilteredListings.isEmpty() -> {
                                                    HybridUiPresentation.ListingsProps.NoListings.FiltersHasNoListings(
                                                        isTracking = eventTrackingSource
                                                    )
                                                }

                                                // Filtered listings exist, but none lies inside the
                                                // current map viewport. Zooming out through the map
                                                // callback brings them back into view.
                                                currentMode == ListingsViewMode.ALL && listingsViewLists.allListings.isEmpty() && listingCustomFilteredListings.isNotEmpty() -> {
                                                    HybridUiPresentation.ListingsProps.NoListings.ViewportHasNoListings(
                                                        resetZoom = {
                                                            mapActionZoomOut?.invoke()
                                                        }
                                                    )
                                                }

                                                // Catches the remaining empty cases. One example is
                                                // filters that are not customized while the view
                                                // list is still empty.
                                                currentListings.isEmpty() -> {
                                                    HybridUiPresentation.ListingsProps.Loading
                                                }

                                                else -> {
                                                    // One mapper serves both the full list and the
                                                    // selected-marker list. Colour and label are
                                                    // closures over the listing that are resolved later
                                                    // with a Context. The featured pill comes from the
                                                    // first matcher in priority order that returns a
                                                    // non-null result, and it is null when none match.
                                                    val listingMapper: (Listing) -> ListingListItemViewModel = {
                                                        ListingListItemViewModel(
                                                            apiListing = it,
                                                            listingId = it.id,
                                                            dealQuality = ListingListItemViewModel.DealQuality(
                                                                value = it.dealQuality.absolute.toDouble(),
                                                                displayValue = it.dealQuality.displayLabel,
                                                                colorProvider = { context ->
                                                                    val bucket: DealQualityBucket =
                                                                        it.dealQuality.bucket
                                                                    ContextCompat.getColor(
                                                                        context,
                                                                        bucket.toMapDealQualityBucket().rgbColorRes,
                                                                    )
                                                                },
                                                                displayLabelProvider = { context ->
                                                                    val dealQuality = it.dealQuality
                                                                    val priceType = it.priceType

                                                                    if (dealQuality.bucket != DealQualityBucket.PACKAGE && dealQuality.bucket != DealQualityBucket.PRIME) {
                                                                        // Falls back to the generic "no deal score" label
                                                                        (bucketLabels[dealQuality.bucket]
                                                                            ?: context.getString(2131952362))
                                                                            .lowercase()
                                                                            .replaceFirstChar { char ->
                                                                                if (char.isLowerCase()) {
                                                                                    // The label is lowercased and then its first
                                                                                    // character is uppercased with the default locale,
                                                                                    // so a label such as "GREAT DEAL" becomes "Great
                                                                                    // deal".
                                                                                    char.uppercase(Locale.getDefault())
                                                                                } else {
                                                                                    // The first character is kept as it is when it is
                                                                                    // not a lowercase letter, such as a digit.
                                                                                    char.toString()
                                                                                }
                                                                            }
                                                                    } else {
                                                                        // PACKAGE and PRIME buckets show the price type
                                                                        // label instead of a bucket label, or an empty
                                                                        // string when the listing has no price type.
                                                                        priceType?.priceTypeLabel ?: ""
                                                                    }
                                                                },
                                                            ),
                                                            categories = emptySet(),
                                                            displayPrice = pricingHelper.getListingPrice(
                                                                listing = it
                                                            ),
                                                            displayFees = it.pricing.displayFees,
                                                            pricingOption = pricingOption,
                                                            seatLocation = it.seatLocation,
                                                            splits = it.splits.toSet(),
                                                            viewFromSeat = SeatViews
                                                                .highestAvailable(
                                                                    it.seatViews
                                                                )?.let(Uri::parse),
                                                            sectionLevelMapUriFactory = mapConfigIdElse?.let { id ->
                                                                listingsResponse.sectionLevelMapUriFactory(id)
                                                            },
                                                            rowLevelMapUriFactory = mapConfigIdElse?.let { id ->
                                                                listingsResponse.rowLevelMapUriFactory(id)
                                                            },
                                                            venue = event.venue,
                                                            mark = it.mark?.let {
                                                                // The mark's url is used both as the parsed Uri and
                                                                // as its name.
                                                                ListingListItemViewModel.Mark(
                                                                    uri = Uri.parse(it.url),
                                                                    name = it.url,
                                                                )
                                                            },
                                                            dealQualityBucket = it.dealQuality.bucket,
                                                            seatFeatures = buildList {
                                                                // Each of the three fixed features is added as a
                                                                // nullable value, and filterNotNull then removes the
                                                                // absent ones. The order is Accessible,
                                                                // ObstructedView and VerifiedResale, followed by one
                                                                // FromServer entry per seat detail.
                                                                add(
                                                                    it.adaInfo?.let {
                                                                        // Present only when the listing has ADA info, and it
                                                                        // carries that info's subtypes as labels.
                                                                        ListingListItemViewModel.SeatFeature.Accessible(
                                                                            labels =
                                                                                it.adaSubTypes,
                                                                        )
                                                                    }
                                                                )
                                                                add(
                                                                    if (it.obstructedView != null) {
                                                                        // Added when obstructedView is non-null, whatever
                                                                        // its value.
                                                                        ListingListItemViewModel.SeatFeature.ObstructedView
                                                                    } else {
                                                                        null
                                                                    }
                                                                )
                                                                // Shown only when the response asks to tell primary
                                                                // from secondary listings apart and this listing's
                                                                // market is not primary.
                                                                add(
                                                                    if (listingsResponse.primaryListingFilterConfig.displayPrimarySecondaryDisambiguation && !it.market.characteristics.isPrimary) {
                                                                        ListingListItemViewModel.SeatFeature.VerifiedResale
                                                                    } else {
                                                                        null
                                                                    }
                                                                )
                                                            }.filterNotNull() + (it.seatDetails?.map {
                                                                // Each seat detail becomes one feature titled by its
                                                                // display note. A null seatDetails list adds
                                                                // nothing.
                                                                ListingListItemViewModel.SeatFeature.FromServer(
                                                                    title = it.displayNote,
                                                                )
                                                            } ?: emptyList()),
                                                            mapKey = it.mapKey,
                                                            featuredPill = ListingPillMatcher
                                                                .priorityOrderPillMatchers
                                                                .firstNotNullOfOrNull { matcher ->
                                                                    matcher.doesListingMatch(
                                                                        pills = pills,
                                                                        listing = it,
                                                                        pricingOption = pricingOption,
                                                                    )
                                                                },
                                                        )
                                                    }

                                                    // listings always maps allListings, even in
                                                    // SELECTED_MARKER mode, and the selected-marker list
                                                    // is mapped separately when present. The sort method
                                                    // is the determiner's first result, or the user's
                                                    // current sort when that result is null.
                                                    HybridUiPresentation.ListingsProps.ListingsAvailable(
                                                        listingsViewMode = currentMode,
                                                        returnPolicy = newReturnPolicy,
                                                        listings = listingsViewLists.allListings.map(listingMapper),
                                                        selectedMarkerListings = listingsViewLists
                                                            .selectedMarkerListings
                                                            ?.map(listingMapper),
                                                        sortMethod = ListingSortOptionDeterminer.determineSortOption(
                                                            sortOptions = listingSortOptions,
                                                            uriOption = sort.toOption(),
                                                            resultsResponse = listingsResponse,
                                                        ).first ?: sort,
                                                        isPrimaryOnly = primary,
                                                        isPrimaryFilterEnabled = listingsResponse.primaryListingFilterConfig.showPrimaryFilter,
                                                        promotions = promotions.firstOrNull(),
                                                    )
                                                }
                                            }
                                        },
                                    ).toObservable()
                                }

                                // Any state in which no finished response exists is shown as
                                // Loading.
                                RequestState.PENDING,
                                RequestState.NONE,
                                RequestState.IN_FLIGHT,
                                    -> {
                                    Observable.just(HybridUiPresentation.ListingsProps.Loading)
                                }

                                // The retry closure asks the map data controller to refresh
                                // listings. That refresh changes the request state, which this
                                // switchMap then follows.
                                RequestState.ERROR -> {
                                    Observable.just(
                                        HybridUiPresentation.ListingsProps.Failure.UnknownFailure {
                                            mapDataController.refreshListings()
                                        }
                                    )
                                }

                                RequestState.NO_MORE_DATA -> {
                                    Observable.error(NotImplementedError("Heckin' A, we did need to implement this"))
                                }
                            }
                        }
                        .observeOn(workScheduler)

                    // Re-emits whenever listing props, map state or ticket count changes, but only
                    // after all three have emitted once.
                    Flowable.combineLatest(
                        listingsPropsObservable.toFlowable(BackpressureStrategy.LATEST),
                        mapDataController.mapState().toFlowable(BackpressureStrategy.LATEST),
                        listingFiltersController.numTickets().toFlowable(BackpressureStrategy.LATEST),
                        Function3 { listingsProps, mapState, numTickets ->
                            when {
                                // Only a failure of both the map and the listings produces the
                                // combined failure. Its retry first retries the map and then calls
                                // the retry of whichever listing failure variant is present.
                                // quantityFilterEnabled is true for any ticket count other than 0.
                                mapState is HybridMapState.Error && listingsProps is HybridUiPresentation.ListingsProps.Failure -> {
                                    HybridUiPresentation
                                        .EventProps
                                        .UpcomingEvent
                                        .ListingsAndMapBothFailed(
                                            event = event,
                                            retry = {
                                                mapState.retry()
                                                when (listingsProps) {
                                                    is HybridUiPresentation.ListingsProps.Failure.NetworkFailure -> listingsProps.retry
                                                    is HybridUiPresentation.ListingsProps.Failure.UnknownFailure -> listingsProps.retry
                                                }.invoke()
                                            },
                                            quantityFilterEnabled = numTickets != 0L,
                                        )
                                }

                                else -> {
                                    // Also covers a failure of just one of the two, which is
                                    // passed through inside listingsProps or mapState. The access
                                    // code is read again on each emission.
                                    HybridUiPresentation
                                        .EventProps
                                        .UpcomingEvent
                                        .ListingsOrMapNonFailed(
                                            event = event,
                                            listingsProps = listingsProps,
                                            mapState = mapState,
                                            currentAccessCode = accessCodeProvider.currentAccessCode(),
                                        )
                                }
                            }

                        }
                    ).toObservable()
                }
            }
            .subscribeOn(workScheduler)
            .startWith(HybridUiPresentation.EventProps.Loading)
            .distinctUntilChanged()

        // Before it reaches the relay, newStream is subscribed on workScheduler, starts with
        // EventProps.Loading and drops consecutive equal values. Props that hold lambdas compare
        // those lambdas by identity, so a freshly built retry closure always counts as a change.
        renderRelay.safeSubscribeTo(newStream)
    }

    /**
     * Subscribes the relay as an onNext consumer only. When the source errors or completes, that
     * subscription ends and the relay keeps its last value.
     */
    private fun <T> BehaviorRelay<T>.safeSubscribeTo(observable: Observable<T>) {
        disposables.add(observable.subscribe(this))
    }

    /**
     * Fills the response's rowMapUri template by replacing the first occurrence of each
     * placeholder. The map config id, section and row are URI-encoded, while width and height are
     * fixed at 1100 and 700. For example, section "A 1" becomes "A%201". A placeholder missing
     * from the template leaves the string unchanged.
     */
    private fun ListingsResponse.rowLevelMapUriFactory(mapConfigId: Long): RowMapUriFactory {
        return object : RowMapUriFactory {
            override fun buildRowMapUri(section: String, row: String): String {
                return rowMapUri
                    .replaceFirst("{map_config_id}", Uri.encode(mapConfigId.toString()))
                    .replaceFirst("{section}", Uri.encode(section))
                    .replaceFirst("{row}", Uri.encode(row))
                    .replaceFirst("{width}", 1100.toString())
                    .replaceFirst("{height}", 700.toString())
            }
        }
    }

    /**
     * Works like the row factory, but fills the response's sectionMapUri template and has no row
     * placeholder.
     */
    private fun ListingsResponse.sectionLevelMapUriFactory(mapConfigId: Long): SectionMapUriFactory {
        return object : SectionMapUriFactory {
            override fun buildSectionMapUri(section: String): String {
                return sectionMapUri
                    .replaceFirst("{map_config_id}", Uri.encode(mapConfigId.toString()))
                    .replaceFirst("{section}", Uri.encode(section))
                    .replaceFirst("{width}", 1100.toString())
                    .replaceFirst("{height}", 700.toString())
            }
        }
    }

    /**
     * Chosen by whether ListingsViewLists.selectedMarkerListings is null, giving ALL, or non-null,
     * giving SELECTED_MARKER.
     */
    enum class ListingsViewMode {
        ALL,
        SELECTED_MARKER,
    }

    /**
     * Top-level state pushed to renderRelay, covering loading, failure, a past event and an
     * upcoming event.
     */
    sealed class EventProps {
        object Loading : EventProps()

        sealed class Failure : EventProps() {
            sealed interface RetriableFailure {
                val retry: () -> Unit
            }

            data class NetworkFailure(
                override val retry: () -> Unit,
            ) : Failure(), RetriableFailure

            data class UnknownFailure(
                override val retry: () -> Unit,
            ) : Failure(), RetriableFailure
        }

        /**
         * Used for expired events, which show only the map and an optional performer.
         */
        data class PastEvent(
            val mapState: HybridMapState,
            val performer: Performer?,
        ) : EventProps()

        sealed class UpcomingEvent : EventProps() {
            /**
             * Listing props and map state are passed through separately, so the UI can show
             * whichever of the two succeeded.
             */
            data class ListingsOrMapNonFailed(
                val event: Event,
                val listingsProps: ListingsProps,
                val mapState: HybridMapState,
                val currentAccessCode: AppliedCode?,
            ) : UpcomingEvent()

            /**
             * Emitted only when the map is in error and the listing props are a Failure. A single
             * retry covers both.
             */
            data class ListingsAndMapBothFailed(
                val event: Event,
                val retry: () -> Unit,
                val quantityFilterEnabled: Boolean,
            ) : UpcomingEvent()
        }
    }

    /**
     * State of the listing panel for an upcoming event, built only inside the request-state
     * switchMap.
     */
    sealed class ListingsProps {
        object Loading : ListingsProps()

        sealed class NoListings : ListingsProps() {
            /**
             * The server response has no listings. isTracking carries the latest event tracking
             * flag.
             */
            data class EventHasNoListings(
                val isTracking: Boolean,
            ) : NoListings()

            /**
             * Customized filters remove every listing. isTracking carries the latest event
             * tracking flag.
             */
            data class FiltersHasNoListings(
                val isTracking: Boolean,
            ) : NoListings()

            /**
             * resetZoom forwards to mapActionZoomOut at the moment it is called.
             */
            data class ViewportHasNoListings(
                val resetZoom: () -> Unit,
            ) : NoListings()

            /**
             * clearSelectedMarker forwards to mapActionClearSelectedMarker at the moment it is
             * called.
             */
            data class RowOrSectionHasNoListings(
                val clearSelectedMarker: () -> Unit,
            ) : NoListings()
        }

        /**
         * selectedMarkerListings is non-null only in SELECTED_MARKER mode, while listings always
         * holds every listing in view.
         */
        data class ListingsAvailable(
            val listingsViewMode: ListingsViewMode,
            val returnPolicy: ReturnPolicy,
            val listings: List<ListingListItemViewModel>,
            val selectedMarkerListings: List<ListingListItemViewModel>?,
            val sortMethod: ListingSortMethod,
            val isPrimaryOnly: Boolean,
            val isPrimaryFilterEnabled: Boolean,
            val promotions: EventPromotionViewModel?,
        ) : ListingsProps()

        /**
         * The combined-failure retry branches over both variants, so adding a variant here means
         * updating that when expression.
         */
        sealed class Failure : ListingsProps() {
            sealed interface RetriableFailure {
                val retry: () -> Unit
            }

            data class NetworkFailure(
                override val retry: () -> Unit,
            ) : Failure(), RetriableFailure

            data class UnknownFailure(
                override val retry: () -> Unit,
            ) : Failure(), RetriableFailure
        }
    }

    /**
     * A null selectedMarkerListings means no marker is selected. An empty non-null list means a
     * marker is selected that has no listings, which yields RowOrSectionHasNoListings.
     */
    data class ListingsViewLists(
        val allListings: List<Listing>,
        val selectedMarkerListings: List<Listing>?
    )
}
