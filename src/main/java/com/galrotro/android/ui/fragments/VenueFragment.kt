/*
 * Shows one venue's screen: the venue from the arguments, its popular and all-events lists, venue
 * configs and tracking state, drawn by a VenueListController in a one-span grid. onCreate reads
 * the venue and optional pass that newInstance stored, and onCreateCustomView inflates the
 * binding. onAfterCreateView then wires the toolbar, list, headers and paginators and starts the
 * first loads. onStart subscribes the paginator and config streams, each copying its result into a
 * field and asking the controller to rebuild its models. onResume subscribes tracking errors, the
 * venue's tracked flag and the tracked event ids, and AutoDispose ties each subscription to the
 * matching pause or stop.
 */
package com.galrotro.android.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLoginController
import com.galrotro.android.dagger.subcomponents.VenueActivityComponent
import com.galrotro.android.dagger.subcomponents.fragment.VenueFragmentComponent
import com.galrotro.android.databinding.FragmentVenueBinding
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.dayofevent.tracking.TrackingError
import com.galrotro.android.epoxy.EpoxyDelegatedItemDecoration
import com.galrotro.android.map.VenueConfigController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.BaseGalroTroFragment.FragmentCreationState
import com.galrotro.android.ui.drawable.TrackingHeartDrawable
import com.galrotro.android.ui.model.ListMetadata
import com.galrotro.android.ui.view.brand.BrandRoundedButtonOverlayToolbar
import com.galrotro.android.ui.view.brand.HeaderView
import com.galrotro.android.ui.views.brand.HeaderViewParent
import com.galrotro.android.ui.views.brand.HeaderViewParentDelegate
import com.galrotro.android.ui.views.model.venue.VenueWithEventsViewModel
import com.galrotro.android.utilities.Bundles
import com.galrotro.android.utilities.delaySubscriptionUntilFirstFrom
import com.galrotro.android.utilities.setUpScreenViewTracker
import com.galrotro.android.venue.VenueAllEventsPaginator
import com.galrotro.android.venue.VenueListController
import com.galrotro.android.venue.VenuePopularEventsPaginator
import com.galrotro.api.model.TrackedVenue
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.hasImage
import com.galrotro.domain.common.model.pass.Pass
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.domain.view.extensions.uniquePageViewIdentifier
import com.galrotro.java.tracker.TsmEnumEventUiOrigin
import com.galrotro.java.tracker.TsmEventClick
import com.galrotro.pricing.core.logic.GetDisplayPriceLogic
import com.galrotro.tracking.data.bridging.TrackingHandler
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDisposable
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Header views and the rounded toolbar are nullable in the binding because not every layout
 * variant contains them, so every access to them below is null-safe.
 */
class VenueFragment :
    TopFragment<VenueFragment.State, VenueFragmentComponent>(),
    HeaderViewParent {

    /**
     * Per-instance identifier written as page_view_id into each click record built by
     * trackEventClick, linking those clicks to this fragment's page view.
     */
    private val pageViewId: PageViewId by uniquePageViewIdentifier()

    /**
     * Screen state built by createInitialState; each flag is true only when some installed
     * activity resolves the matching venue intent.
     */
    @Parcelize
    data class State(
        var canHandleMapIntent: Boolean,
        var canHandleGetDirectionsIntent: Boolean,
        var canHandleStreetViewIntent: Boolean,
    ) : Parcelable

    /**
     * Assigned only in onCreateCustomView; reading a lateinit property before it is set throws, so
     * every other use depends on that call having run.
     */
    lateinit var binding: FragmentVenueBinding

    @Inject
    lateinit var resourcesHelper: ResourcesHelper

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    @Inject
    lateinit var trackingHandler: TrackingHandler

    /**
     * Heart icon handed to the rounded toolbar; created in onAfterCreateView and switched between
     * ON and OFF by the tracked-flag stream in onResume.
     */
    lateinit var trackDrawable: TrackingHeartDrawable

    lateinit var venueWithEventsViewModel: VenueWithEventsViewModel

    @Inject
    lateinit var venueConfigController: VenueConfigController

    /**
     * Cleared and refilled as a whole each time the venue configs stream emits in onStart.
     */
    val venueConfigs = ArrayList<Any>()

    val venueConfigsState = ListMetadata()

    @Inject
    lateinit var popularEventsPaginator: VenuePopularEventsPaginator

    var popularEvents: List<Any> = emptyList()

    var popularEventsMetas: List<Any> = emptyList()

    val popularEventsState = ListMetadata()

    @Inject
    lateinit var allEventsPaginator: VenueAllEventsPaginator

    var allEvents: List<Any> = emptyList()

    var allEventsMetas: List<Any> = emptyList()

    val allEventsState = ListMetadata()

    /**
     * Ids of tracked EVENT entities, cleared and refilled from a fresh tracking snapshot on every
     * tracking update while resumed.
     */
    val trackedEventIds = ArrayList<Long>()

    @Inject
    lateinit var getDisplayPriceLogic: GetDisplayPriceLogic

    /**
     * As a PublishRelay it reaches only current subscribers, which here means the one made in
     * onStart, so syncData calls made while stopped are dropped.
     */
    val syncDataRelay: PublishRelay<Unit> = PublishRelay.create()

    lateinit var listController: VenueListController

    lateinit var layoutManager: GridLayoutManager

    /**
     * Assigned in onCreate; createInitialState, the paginator setup and every tracking filter read
     * it, so none of them may run earlier.
     */
    lateinit var venue: Venue

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var authLoginController: AuthLoginController

    /**
     * Stays null when no pass was given; that null becomes both paginators' passType and is passed
     * as-is to the header.
     */
    var pass: Pass? = null

    /**
     * A host component that is not a VenueActivityComponent makes this cast throw
     * ClassCastException.
     */
    override fun generateFragmentComponent(activityComponent: Any?) =
        (activityComponent as VenueActivityComponent).newVenueFragmentComponent()

    override fun injectSelf(venueFragmentComponent: VenueFragmentComponent) = venueFragmentComponent.inject(this)

    /**
     * Builds each intent and asks the PackageManager whether any activity handles it. Example: a
     * venue with a null location yields false for map and street view without building an intent,
     * while the directions flag still depends on resolution.
     */
    override fun createInitialState(): State {
        val packageManager = requireContext().packageManager
        return State(
            canHandleMapIntent = venue.location?.let { IntentFactory.getMapsIntent(it, venue.name) }?.let {
                it.resolveActivity(packageManager)
            } != null,
            canHandleGetDirectionsIntent = IntentFactory.getVenueDirectionsIntent(venue).let {
                it.resolveActivity(packageManager)
            } != null,
            canHandleStreetViewIntent = venue.location?.let { IntentFactory.getVenueStreetViewIntent(it) }?.let {
                it.resolveActivity(packageManager)
            } != null,
        )
    }

    /**
     * Order matters here: the heart drawable exists before the toolbar uses it, the controller
     * before the layout manager takes its span lookup, and paginator venueId and passType are set
     * before any loadMore below.
     */
    override fun onAfterCreateView(creationState: FragmentCreationState) {
        // Let fragment provide option menu
        setHasOptionsMenu(true)

        // FILLED when this layout has the rounded toolbar, OUTLINE_WHITE otherwise.
        trackDrawable = TrackingHeartDrawable(
            requireContext(),
            if (binding.toolbarRounded != null) {
                TrackingHeartDrawable.Type.FILLED
            } else {
                TrackingHeartDrawable.Type.OUTLINE_WHITE
            },
            28
        )

        binding.toolbarRounded?.setUp(trackDrawable, object : BrandRoundedButtonOverlayToolbar.Callbacks {
            override fun onDirectionsClicked(view: View) {
                this@VenueFragment.onDirectionsClicked()
            }

            override fun onOptionsClicked(view: View) {
                snack(getString(R.string.venue_toolbar_rounded_options_snack))
            }

            override fun onShareClicked(view: View) {
                this@VenueFragment.onShareClicked()
            }
        })

        // Every controller callback forwards straight to the same-named fragment method, so click
        // handling stays in the fragment.
        listController = VenueListController(
            requireContext(),
            getDisplayPriceLogic,
            object : VenueListController.Callbacks {
                override fun onCallVenueTapped() {
                    this@VenueFragment.onCallVenueTapped()
                }

                override fun onClickAddToCalendar(eventId: Long, title: String?) {
                    this@VenueFragment.onClickAddToCalendar(eventId, title)
                }

                override fun onClickAllEvents() {
                    this@VenueFragment.onClickAllEvents()
                }

                override fun onClickAllEventsHeader() {
                    this@VenueFragment.onClickAllEventsHeader()
                }

                override fun onClickEvent(event: Event, list_style_type: String?) {
                    this@VenueFragment.onClickEvent(event, list_style_type)
                }

                override fun onClickFallbackTicketToggle() {
                    this@VenueFragment.onClickFallbackTicketToggle()
                }

                override fun onClickPopularEvents() {
                    this@VenueFragment.onClickPopularEvents()
                }

                override fun onClickPopularEventsHeader() {
                    this@VenueFragment.onClickPopularEventsHeader()
                }

                override fun onClickTrack(eventId: Long, title: String?) {
                    this@VenueFragment.onClickTrack(eventId, title)
                }

                override fun onClickVenueAddress() {
                    this@VenueFragment.onClickVenueAddress()
                }

                override fun onClickVenueHours() {
                    this@VenueFragment.onClickVenueHours()
                }
            })

        layoutManager = GridLayoutManager(
            context,
            1
        )
        // With one span per row, the controller's lookup still decides how each model's span size
        // is reported.
        layoutManager.spanSizeLookup = listController.spanSizeLookup

        // Posting defers the adapter to a later main-thread message, after the layout manager and
        // item decoration below are already set.
        binding.eventsListView.post {
            binding.eventsListView.adapter = listController.adapter
        }

        binding.eventsListView.layoutManager = layoutManager
        binding.eventsListView.addItemDecoration(EpoxyDelegatedItemDecoration())

        // Both paginators are keyed by this venue and filtered by the pass type before the first
        // loadMore calls further down.
        allEventsPaginator.venueId = venue.id
        allEventsPaginator.passType = pass?.passType
        popularEventsPaginator.venueId = venue.id
        popularEventsPaginator.passType = pass?.passType

        val headerListener = object : HeaderView.Listener {
            override fun onAddTrackingClicked(view: View) {
                this@VenueFragment.onAddTrackingClicked()
            }

            override fun onPinToPhoneClicked(view: View) {
                this@VenueFragment.onPinToPhoneClicked()
            }
        }

        // Both header variants share one listener; the following line gives data to the short
        // header when present, otherwise to the long one.
        binding.viewHeader?.setListener(headerListener)
        binding.viewHeaderLong?.setListener(headerListener)

        (binding.viewHeader ?: binding.viewHeaderLong)?.setData(venue, pass)
        HeaderViewParentDelegate.prepForLandscape(
            requireContext(),
            resourcesHelper,
            binding.appBarLayout,
            binding.viewHeader
        )

        // Loads only when a paginator holds no content yet, so one that already has results when
        // the view is recreated is not asked for another page.
        if (!allEventsPaginator.hasContent()) {
            allEventsPaginator.loadMore()
        }
        if (!popularEventsPaginator.hasContent()) {
            popularEventsPaginator.loadMore()
        }

        // Configs are requested for FRESH and RESTORED creation; CREATED requests nothing.
        when (creationState) {
            FragmentCreationState.FRESH,
            FragmentCreationState.RESTORED, -> {
                venueConfigController.requestVenueConfigs().accept(null)
            }
            FragmentCreationState.CREATED -> {
                // nothing to do
            }
        }
    }

    /**
     * Reads the venue and the optional pass under the same keys newInstance writes; a missing pass
     * key gives null.
     */
    override fun onCreate() {
        setUpScreenViewTracker {
            Analytics.ScreenView.VENUE
        }

        val localVenue = Bundles.requireParcelable<Venue>(requireArguments(), "com.galrotro.android.extraKeys.extras.VENUE")
        // Wraps the venue as already tracked (isTracked = true) and hides the see-more-events
        // item.
        val localVenueWithEvents = VenueWithEventsViewModel(
            trackedVenue = TrackedVenue(
                localVenue,
                isTracked = true
            )
        ).also {
            it.hideSeeMoreEventsItem = true
        }
        val localPass = BundleCompat.getParcelable(
            requireArguments(),
            "com.galrotro.android.extraKeys.extras.PASS",
            Pass::class.java
        )

        venueWithEventsViewModel = localVenueWithEvents
        venue = localVenue
        pass = localPass
    }

    /**
     * Inflated without attaching to the group; the root is returned for the base class to place.
     */
    override fun onCreateCustomView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val myBinding = FragmentVenueBinding.inflate(inflater, group, false)
        binding = myBinding
        return myBinding.root
    }

    /**
     * Three tracking subscriptions follow, each disposed by AutoDispose at onPause and made again
     * on the next resume.
     */
    override fun onResume() {
        super.onResume()

        // Display errors / success messages
        trackingHandler.observeErrors()
            .ofType(TrackingError.TrackingItemError::class.java)
            .observeOn(rxSchedulerFactory.main())
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe { (entityId, _, entityType, errorType, errorMessage) ->
                if (entityId != venue.id || entityType != EntityType.VENUE) {
                    // Only a VENUE error whose id equals this venue's id reaches the messages
                    // below; errors for other entities are ignored.
                    return@subscribe
                }

                // NETWORK errors get a fixed message; any other type shows the handler's message,
                // or a generic fallback when that message is null.
                when (errorType) {
                    TrackingError.Type.NETWORK -> {
                        snack("Unable to connect to internet. Please try again")
                    }
                    else -> {
                        snack(errorMessage ?: "An unknown error has occurred")
                    }
                }
            }

        // Each tracked-flag value updates the toolbar heart and both header variants, then repeats
        // the landscape preparation done in onAfterCreateView.
        trackingHandler.isTracked(venue.id, EntityType.VENUE)
            .observeOn(rxSchedulerFactory.main())
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe {
                trackDrawable.state = when (it) {
                    true -> TrackingHeartDrawable.State.ON
                    false -> TrackingHeartDrawable.State.OFF
                }

                binding.viewHeader?.updateTrackingState(it)
                binding.viewHeaderLong?.updateTrackingState(it)

                HeaderViewParentDelegate.prepForLandscape(
                    requireContext(),
                    resourcesHelper,
                    binding.appBarLayout,
                    binding.viewHeader
                )
            }

        // Refresh the tracked event ids whenever any tracking changes
        trackingHandler.observeAllUpdates()
            .observeOn(rxSchedulerFactory.io())
            .map {
                // Each update becomes a timestamp only to trigger a fresh read; startWith adds one
                // read at subscription, so ids load before any update arrives.
                System.currentTimeMillis()
            }
            .startWith(System.currentTimeMillis())
            .flatMap {
                // Takes the first tracked-items snapshot per trigger and keeps the ids of EVENT
                // entries. Example: a snapshot of VENUE 5, EVENT 10 and EVENT 12 gives [10, 12].
                trackingHandler.observeTrackedItems()
                    .firstOrError()
                    .map { tracking ->
                        tracking.filter { it.entityType == EntityType.EVENT }
                            .map { it.entityId }
                    }
                    .toObservable()
            }
            .observeOn(rxSchedulerFactory.main())
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe {
                // Copied, then swapped into the shared list on the main thread; invalidating the
                // options menu afterwards makes the activity rebuild it.
                val eventTracking = it.toMutableList()
                this@VenueFragment.trackedEventIds.apply {
                    clear()
                    addAll(eventTracking)
                }

                activity?.invalidateOptionsMenu()
            }
    }

    /**
     * Subscriptions made here are disposed at onStop. Each stores its value in a field and calls
     * requestModelBuild, so the controller rebuilds from the latest lists and states.
     */
    override fun onStart() {
        super.onStart()

        // Insertion-ordered properties; title is left out when the venue has no name. Example:
        // venue 42 named Arena logs title=Arena, then venueId=42.
        val properties = LinkedHashMap<String, String>()
        venue.name?.let { properties["title"] = it }
        properties["venueId"] = venue.id.toString()
        analytics.logScreen("Venue View", properties)

        // BUFFER keeps every sync request if emissions outpace the main thread; each scrolls to
        // the top when the binding is ready, then resets the all-events paginator and loads again.
        syncDataRelay.toFlowable(BackpressureStrategy.BUFFER)
            .observeOn(rxSchedulerFactory.main())
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe {
                if (assertBinding()) {
                    binding.eventsListView.scrollToPosition(0)
                }
                allEventsPaginator.reset()
                allEventsPaginator.loadMore()
            }

        // venue configs are only taken once popular events have emitted
        venueConfigController.venueConfigs()
            .delaySubscriptionUntilFirstFrom(popularEventsPaginator.holder.content)
            .flatMapSingle { configs ->
                Single.just(configs)
            }
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe { configs ->
                venueConfigs.clear()
                // The all-events stream below waits on these configs, so the list fills as popular
                // events, then venue configs, then all events.
                venueConfigs.addAll(configs)
                listController.requestModelBuild()
            }

        // setup all events load more state
        venueConfigController.venueConfigsRequestState()
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe { state ->
                listController.venueConfigRequestState = state
                // The controller receives each configs request state and rebuilds its models to
                // match.
                listController.requestModelBuild()
            }

        allEventsPaginator.holder.content
            .delaySubscriptionUntilFirstFrom(venueConfigController.venueConfigs())
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe { content ->
                allEvents = content
                listController.requestModelBuild()
            }

        allEventsPaginator.holder.state
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe {
                // State is written into the existing ListMetadata object instead of replacing it.
                allEventsState.state = it
                listController.requestModelBuild()
            }

        popularEventsPaginator.holder.content
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe { content ->
                popularEvents = content
                listController.requestModelBuild()
            }

        popularEventsPaginator.holder.state
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe {
                // Same as for all events: the existing popularEventsState object receives the new
                // state.
                popularEventsState.state = it
                listController.requestModelBuild()
            }
    }

    /**
     * Refresh trigger; acts only while the relay subscription from onStart is live.
     */
    fun syncData() {
        syncDataRelay.accept(Unit)
    }

    /**
     * Builds one click record per tapped event with origin VENUE, the image flag, the lowest
     * all-in price, the score as a BigDecimal, the caller's list style and this fragment's page
     * view id.
     */
    fun trackEventClick(event: Event, list_style_type: String?) {
        analytics.track(
            TsmEventClick(
                event.id,
                TsmEnumEventUiOrigin.VENUE,
                hasImage(event)
            ).apply {
                lowest_price = event.stats.lowestAllInPrice
                score = BigDecimal.valueOf(event.score)
                this.list_style_type = list_style_type

                page_view_id = pageViewId.value
            }
        )
    }

    companion object {
        /**
         * The venue key is always written, while the PASS key is written only for a non-null pass,
         * which onCreate then reads back as null.
         */
        fun newInstance(
            venue: Venue,
            pass: Pass?
        ): VenueFragment {
            return VenueFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("com.galrotro.android.extraKeys.extras.VENUE", venue)

                    if (pass != null) {
                        putParcelable("com.galrotro.android.extraKeys.extras.PASS", pass)
                    }
                }
            }
        }
    }
}
