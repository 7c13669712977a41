/*
 * Turns an event, the listing request state, listings, filters, sort order, pricing, experiment
 * buckets and a tracking flag into one stream of Props that a view renders. The constructor
 * subscribes each source into a BehaviorRelay, so the latest value of each is cached and replayed,
 * and every subscription is kept in one CompositeDisposable. eventState switches on the event,
 * then on the request state, and once a request is Finished it combines eight sources into a Props
 * value. That stream feeds renderRelay, and setRenderer attaches a view to it. Fields start in
 * declaration order, so disposables and the meta relay must be declared before the relays that use
 * them.
 */
package com.galrotro.android.ui.views.listing.hybrid.vertical

import android.net.Uri
import androidx.core.content.ContextCompat
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.galrotro.android.sevenpack.SevenpackClient
import com.galrotro.android.utilities.DealQualityABTestUtils
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.ListingFiltersController
import com.galrotro.maps.MapDataController
import com.galrotro.maps.helper.ListingSortMethod
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.model.listing.Listing
import com.galrotro.maps.model.listing.ListingsResponseMeta
import com.galrotro.maps.model.response.ListingsResponse
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

/**
 * 1. Aggregate all data from everywhere
 * 2. Transform into a set of data classes to be easily rendered
 * 3. Rendered to the View
 */
internal class HybridUiPresentation(
    event: Observable<Event>,
    listings: Observable<ListingsViewLists>,
    listingsResponseMetaSource: Observable<ListingsResponseMeta>,
    listingFiltersController: ListingFiltersController,
    mapDataController: MapDataController,
    workScheduler: Scheduler,
    pricingHelper: PricingHelper,
    sevenpackClient: SevenpackClient,
    trackingSource: Observable<Boolean>,
) {
    /**
     * Holds every subscription made by subscribeTo, so it must be initialised before any relay
     * field below it.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Caches the latest response meta; the deal-quality and return-policy relays below derive from
     * this relay, not from the raw source, so they see the same cached value.
     */
    private val listingsResponseMetaSourceRelay: Relay<ListingsResponseMeta> = subscribeTo(BehaviorRelay.create(), listingsResponseMetaSource)
    private val listingRequestStateRelay: Relay<RequestState> = subscribeTo(BehaviorRelay.create(), mapDataController.listingRequestState())
    /**
     * The selected-marker and full listing lists, replayed to each new combineLatest when the
     * request state returns to Finished.
     */
    private val listingsRelay: Relay<ListingsViewLists> = subscribeTo(BehaviorRelay.create(), listings)
    private val pricingOptionRelay: Relay<PricingOption> = subscribeTo(BehaviorRelay.create(), listingFiltersController.pricingOption())
    private val currentSortRelay: Relay<ListingSortMethod> = subscribeTo(BehaviorRelay.create(), listingFiltersController.currentSort())
    /**
     * Bucket labels from each response, keyed by bucket number, later passed to the deal-quality
     * label lookup.
     */
    private val newDealQualityRelay: Relay<Map<Int, String>> = subscribeTo(BehaviorRelay.create(), listingsResponseMetaSourceRelay.map { it.response.bucketLabels })
    /**
     * Resolves the return policy to show once per meta emission, because this mapped stream has a
     * single subscriber, the relay.
     */
    private val newReturnPolicyRelay: Relay<ListingsResponse.ReturnPolicy> = subscribeTo(
        BehaviorRelay.create(),
        listingsResponseMetaSourceRelay.map(object : Function<ListingsResponseMeta, ListingsResponse.ReturnPolicy> {
            override fun apply(meta: ListingsResponseMeta): ListingsResponse.ReturnPolicy {
                val listingsResponse = meta.response
                // Only the first experiment whose experience is SWAPS is used; a null experiment
                // list or no match leaves the name null.
                val swapsExperiment = listingsResponse.experiments?.firstOrNull { experiment ->
                    experiment.experience == ListingsResponse.Experiment.Experience.SWAPS
                }
                val name = swapsExperiment?.experiment
                // Participation is recorded on every meta emission that carries a SWAPS
                // experiment, before its bucket is read.
                if (name != null) sevenpackClient.participate(name)
                // Both a missing experiment and a null bucket from getBucket fall back to
                // "control". For example, no SWAPS experiment gives "control" and so DontShow.
                val bucket = if (name == null) "control" else sevenpackClient.getBucket(name, "control") ?: "control"
                // Any bucket name other than "control" counts as the treatment; for example, a
                // bucket "variant_a" shows the response's displayedReturnPolicy.
                val shouldShow = bucket != "control"
                return if (shouldShow) listingsResponse.displayedReturnPolicy else ListingsResponse.ReturnPolicy.DontShow
            }
        })
    )

    /**
     * switchMap drops the pipeline for a previous event as soon as a new event arrives, so props
     * from an old event are not rendered after the switch.
     */
    private val eventState: Observable<Props> = event
        .switchMap(object : Function<Event, Observable<Props>> {
            override fun apply(event: Event): Observable<Props> {
                return when {
                    // An expired event renders straight away and ignores request state and
                    // listings completely.
                    event.isExpired -> Observable.just(
                        Props.Loaded.Expired(
                            performerName = event.expiredEventPerformerName
                        )
                    )
                    else -> {
                        // A new request state replaces the earlier inner stream, so a fresh
                        // request moves the view back to Loading even if listings were shown.
                        listingRequestStateRelay
                            .switchMap(object : Function<RequestState, ObservableSource<Props>> {
                                override fun apply(state: RequestState): Observable<Props> {
                                    val props: Flowable<Props> = when (state) {
                                        // Cancelled is treated like a pending request and shows
                                        // Loading rather than an error.
                                        RequestState.NotStarted, RequestState.InProgress, RequestState.Cancelled -> Flowable.just(Props.Loading)
                                        RequestState.Error -> Flowable.just(Props.Error.UnknownError)
                                        RequestState.Timeout -> Flowable.error(NotImplementedError("Heckin' A, we did need to implement this"))
                                        // combineLatest emits nothing until all eight sources have
                                        // emitted once; the relays replay their cached values at
                                        // once, while trackingSource and the two controller
                                        // streams are subscribed anew each time the state becomes
                                        // Finished.
                                        RequestState.Finished -> Flowable.combineLatest(
                                            listingsRelay.toFlowable(BackpressureStrategy.LATEST),
                                            pricingOptionRelay.toFlowable(BackpressureStrategy.LATEST),
                                            currentSortRelay.toFlowable(BackpressureStrategy.LATEST),
                                            newReturnPolicyRelay.toFlowable(BackpressureStrategy.LATEST),
                                            newDealQualityRelay.toFlowable(BackpressureStrategy.LATEST),
                                            trackingSource.toFlowable(BackpressureStrategy.LATEST),
                                            mapDataController.listings().toFlowable(BackpressureStrategy.LATEST),
                                            listingFiltersController.filteredListings().toFlowable(BackpressureStrategy.LATEST),
                                        ) { listingsViewLists: ListingsViewLists,
                                            pricingOption: PricingOption,
                                            sortMethod: ListingSortMethod,
                                            returnPolicy: ListingsResponse.ReturnPolicy,
                                            dealQualityLabels: Map<Int, String>,
                                            isTracking: Boolean,
                                            listings: ListingsResponseMeta,
                                            filteredListings: List<Listing> ->
                                            val viewMode = when (listingsViewLists.selectedMarkerListings == null) {
                                                // A null selectedMarkerListings means no marker is
                                                // selected; any non-null list, even an empty one,
                                                // selects marker mode.
                                                true -> ListingsViewMode.ALL
                                                else -> ListingsViewMode.SELECTED_MARKER
                                            }

                                            val listingsToRender = if (
                                                viewMode == ListingsViewMode.SELECTED_MARKER
                                            ) {
                                                // The non-null assertion holds because
                                                // SELECTED_MARKER is chosen only when this list is
                                                // non-null.
                                                listingsViewLists.selectedMarkerListings!!
                                            } else {
                                                listingsViewLists.allListings
                                            }

                                            // The empty checks run from widest to narrowest scope.
                                            // For example, a response with ten listings whose
                                            // filters leave none yields FiltersHasNoListings, even
                                            // though the viewport list may also be empty.
                                            return@combineLatest when {
                                                // A null or empty listings list in the response
                                                // means the event itself has nothing for sale.
                                                listings.response.listings.isNullOrEmpty() -> Props.Loaded.NoListings.EventHasNoListings(isTracking)
                                                filteredListings.isEmpty() -> Props.Loaded.NoListings.FiltersHasNoListings(isTracking)
                                                // Listings exist and pass the filters, but none are
                                                // in the list for the current view mode, meaning the
                                                // map viewport or the selected marker.
                                                listingsToRender.isEmpty() -> Props.Loaded.NoListings.ViewportHasNoListings(isTracking)
                                                else -> {
                                                    // Local function so the URL factories below capture
                                                    // the current event, and the row and section map
                                                    // URLs use its id.
                                                    fun mapListing(listing: Listing): ListingListItemViewModel.ListingItem {
                                                        fun rowLevelMapUriFactory(section: String, row: String, width: Int, height: Int): String {
                                                            // Width and height go through
                                                            // roundUpToNearestMultiple(50) before they are put
                                                            // into the URL.
                                                            val w = width.roundUpToNearestMultiple(50)
                                                            val h = height.roundUpToNearestMultiple(50)
                                                            // Each value is passed through Uri.encode before
                                                            // substitution, and that encodes braces, so text
                                                            // that is already inserted cannot match a later
                                                            // placeholder.
                                                            return ROW_MAP_URL_FORMAT
                                                                .replace(
                                                                    PLACEHOLDER_EVENT_ID,
                                                                    Uri.encode(event.id.toString())
                                                                )
                                                                .replace(PLACEHOLDER_WIDTH, Uri.encode(w.toString()))
                                                                .replace(PLACEHOLDER_HEIGHT, Uri.encode(h.toString()))
                                                                .replace(PLACEHOLDER_SECTION, Uri.encode(section))
                                                                .replace(PLACEHOLDER_ROW, Uri.encode(row))
                                                        }

                                                        // Same as the row factory but builds the section
                                                        // template, which has no row placeholder.
                                                        fun sectionLevelMapUriFactory(section: String, width: Int, height: Int): String {
                                                            val w = width.roundUpToNearestMultiple(50)
                                                            val h = height.roundUpToNearestMultiple(50)
                                                            return SECTION_MAP_URL_FORMAT
                                                                .replace(
                                                                    PLACEHOLDER_EVENT_ID,
                                                                    Uri.encode(event.id.toString())
                                                                )
                                                                .replace(PLACEHOLDER_WIDTH, Uri.encode(w.toString()))
                                                                .replace(PLACEHOLDER_HEIGHT, Uri.encode(h.toString()))
                                                                .replace(PLACEHOLDER_SECTION, Uri.encode(section))
                                                        }

                                                        // Deal-quality colour and label are lambdas taking a
                                                        // Context, so resources are resolved when the view
                                                        // renders and this class holds no Context.
                                                        return ListingListItemViewModel.ListingItem(
                                                            id = listing.id,
                                                            dealQuality = ListingListItemViewModel.ListingItem.DealQuality(
                                                                absolute = listing.dealQuality.absolute,
                                                                displayString = listing.dealQuality.displayString,
                                                                rgbColor = { context ->
                                                                    val bucket = listing.dealQualityBucket
                                                                    ContextCompat.getColor(context, bucket.rgbColorRes)
                                                                },
                                                                displayedLabel = { context ->
                                                                    DealQualityABTestUtils.getDealQualityLabel(
                                                                        context,
                                                                        listing,
                                                                        dealQualityLabels
                                                                    )
                                                                }
                                                            ),
                                                            affectingIncentives = emptySet(),

                                                            listingPrice = pricingHelper.getListingPrice(listing),
                                                            seatLocation = ListingListItemViewModel.ListingItem.SeatLocation.SectionRow(
                                                                sectionRaw = listing.normalizedSectionName,
                                                                sectionDisplay = listing.formattedSectionName,
                                                                rowRaw = listing.normalizedRowName,
                                                                rowDisplay = listing.formattedRowName
                                                            ),
                                                            splits = listing.splits?.toSet() ?: emptySet(),
                                                            seatViewMapUri = listing.seatViews
                                                                .toList()
                                                                .firstOrNull()
                                                                ?.second
                                                                ?.let { Uri.parse(it) },
                                                            sectionMapUriFactory = ::sectionLevelMapUriFactory,
                                                            rowMapUriFactory = ::rowLevelMapUriFactory,
                                                            mark = listing.mark?.let { mark ->
                                                                val markName = mark.markName!!
                                                                ListingListItemViewModel.ListingItem.Mark(
                                                                    markName = markName,
                                                                    uri = Uri.parse(mark.url)
                                                                )
                                                            },
                                                            dealQualityBucket = listing.dealQualityBucket,
                                                            features = listOf(
                                                                if (listing.adaAccessible == true) {
                                                                    val adaSubTypes = listing.adaSubTypes!!

                                                                    ListingListItemViewModel.ListingItem.SeatFeature.Accessible(adaSubTypes)
                                                                } else {
                                                                    null
                                                                },
                                                                if (listing.obstructedView == true) {
                                                                    ListingListItemViewModel.ListingItem.SeatFeature.ObstructedView
                                                                } else {
                                                                    null
                                                                }
                                                            ).filterNotNull()
                                                        )
                                                    }

                                                    // Both lists are mapped whatever the mode; the view
                                                    // picks one through listingsViewMode, and
                                                    // selectedMarkerListings stays null when no marker
                                                    // is selected.
                                                    Props.Loaded.ListingsAvailable(
                                                        listingsViewMode = viewMode,
                                                        listings = listingsViewLists.allListings.map(::mapListing),
                                                        selectedMarkerListings = listingsViewLists.selectedMarkerListings?.map(::mapListing),
                                                        returnPolicy = returnPolicy,
                                                        sortMethod = sortMethod,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                    // The Flowable is subscribed on workScheduler and turned back
                                    // into an Observable, because the enclosing switchMap expects
                                    // an ObservableSource.
                                    return props
                                        .subscribeOn(workScheduler)
                                        .toObservable()
                                }
                            })
                    }
                }
            }
        })
        .startWith(Props.Loading)
        .distinctUntilChanged()

    /**
     * Subscribing here starts the whole eventState chain at construction; the relay keeps the
     * latest Props so a renderer attached later gets it at once.
     */
    internal val renderRelay: Relay<Props> = subscribeTo(BehaviorRelay.create<Props>(), eventState)

    /**
     * Subscribes the relay to the source, records the subscription in disposables and returns the
     * same relay, so fields can be declared in one expression.
     */
    private fun <T> subscribeTo(relay: Relay<T>, observable: Observable<T>): Relay<T> {
        observable.subscribe(relay).let(disposables::add)

        return relay
    }

    /**
     * Each call adds a separate subscriber and replays the latest Props at once; the caller owns
     * the returned Disposable and must dispose it to detach the renderer.
     */
    fun setRenderer(render: (Props) -> Unit): Disposable {
        return renderRelay.subscribe { render(it) }
    }

    /**
     * The full listing list and, only while a map marker is selected, that marker's listings; null
     * means no marker is selected.
     */
    data class ListingsViewLists(
        val allListings: List<Listing>,
        val selectedMarkerListings: List<Listing>?
    )

    /**
     * Which of the two lists in ListingsViewLists the view should render.
     */
    enum class ListingsViewMode {
        ALL,
        SELECTED_MARKER
    }

    /**
     * Every state the view can render; distinctUntilChanged compares these with equals, so
     * singleton objects and equal data classes are not emitted twice in a row.
     */
    sealed class Props {

        /**
         * Also emitted first through startWith, so the view shows Loading before the event source
         * emits.
         */
        object Loading : Props()

        /**
         * Request failures; the request-state mapping in this class emits only UnknownError.
         */
        sealed class Error : Props() {
            object UnknownError : Error()

            object NetworkError : Error()
        }

        /**
         * States reached after the event is known, whether or not it has listings.
         */
        sealed class Loaded : Props() {
            /**
             * Each subclass carries isTracking from trackingSource, so the empty view can reflect
             * the tracking flag.
             */
            sealed class NoListings(isTracking: Boolean) : Loaded() {
                data class EventHasNoListings(val isTracking: Boolean) : NoListings(isTracking)
                data class FiltersHasNoListings(val isTracking: Boolean) : NoListings(isTracking)
                data class ViewportHasNoListings(val isTracking: Boolean) : NoListings(isTracking)
            }

            /**
             * Emitted for an expired event instead of loading listings, with the performer name to
             * display.
             */
            data class Expired(
                val performerName: String
            ) : Loaded()

            /**
             * Carries both mapped lists along with the mode that says which one to render, plus
             * the resolved return policy and the active sort method.
             */
            data class ListingsAvailable(
                val listingsViewMode: ListingsViewMode,
                val returnPolicy: ListingsResponse.ReturnPolicy,
                val listings: List<ListingListItemViewModel.ListingItem>,
                val selectedMarkerListings: List<ListingListItemViewModel.ListingItem>?,
                val sortMethod: ListingSortMethod,
            ) : Loaded()
        }
    }

}

/**
 * Literal tokens that String.replace swaps for encoded values in the two map URL templates below.
 */
private const val PLACEHOLDER_EVENT_ID = "{event_id}"
private const val PLACEHOLDER_WIDTH = "{width}"
private const val PLACEHOLDER_HEIGHT = "{height}"
private const val PLACEHOLDER_SECTION = "{section}"
private const val PLACEHOLDER_ROW = "{row}"

/**
 * Section-level static map template with event id, size and section tokens, plus fixed perspective
 * and context parameters.
 */
private const val SECTION_MAP_URL_FORMAT =
    "https://static-maps.cdn.example/events/$PLACEHOLDER_EVENT_ID?width=$PLACEHOLDER_WIDTH&height=$PLACEHOLDER_HEIGHT&section=$PLACEHOLDER_SECTION&perspective=1&context=1"

/**
 * Row-level template; it adds a row token and, unlike the section template, sets no perspective
 * parameter.
 */
private const val ROW_MAP_URL_FORMAT =
    "https://static-maps.cdn.example/events/$PLACEHOLDER_EVENT_ID?width=$PLACEHOLDER_WIDTH&height=$PLACEHOLDER_HEIGHT&section=$PLACEHOLDER_SECTION&row=$PLACEHOLDER_ROW&context=1"
