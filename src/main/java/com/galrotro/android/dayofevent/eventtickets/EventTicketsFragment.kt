/*
 * Shows one event's tickets and widgets as an Epoxy-driven RecyclerView grid and acts as the
 * display side of `EventTicketsPresenter`, which pushes whole `EventTicketsViewModel` snapshots in
 * through `setModel`. Each snapshot lands in a `BehaviorRelay`; from `onStart` on, it is turned
 * into Epoxy models on a background scheduler and handed to the controller on the main thread,
 * while side streams react once to the first loaded data (return snackbar, calendar offer
 * tracking, page-view tracking, focused-widget scroll). The presenter is bound in `onStart` and
 * unbound in `onStop`, and every subscription is scoped by AutoDispose to that same start–stop
 * window. The fragment also hosts the Mapbox directions hover view and its location-permission
 * flow, a `MediaPlayer` for audio previews whose state is reported back to the presenter, and the
 * bottom sheets for PDFs, Google Pay passes and listings. Map resources are torn down in
 * `onDestroyView` and the controller is unhooked in `onDestroy`.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.Manifest
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import arrow.core.None
import arrow.core.Some
import arrow.core.toOption

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.ActionButtons.ActionButton.Data.UiCategory
import com.galrotro.android.dayofevent.calendar.CalendarRouter
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier
import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics
import com.galrotro.android.dayofevent.eventtickets.analytics.HelpAnalyticsData
import com.galrotro.android.dayofevent.eventtickets.databinding.SgEventTicketsFragmentBinding
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsPresenter
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsView
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellBottomSheetDialog
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController
import com.galrotro.android.dayofevent.eventtickets.view.bindWith
import com.galrotro.android.dayofevent.eventtickets.view.viewStateFor
import com.galrotro.android.dayofevent.eventtickets.view.ListingTransferViewState
import com.galrotro.android.dayofevent.eventtickets.view.compose.FloatingButtonsProps
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsEventTicketPointerData
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.repository.widgets.SnapchatDiskCache
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog
import com.galrotro.android.dayofevent.ticketsale.TicketSalePartnerCodesBottomSheetDialog
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.dayofevent.ui.view.shared.GridLayoutManagerExactVerticalOffset
import com.galrotro.android.dayofevent.ui.view.shared.SlantItemDecoration
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetControllerHost
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetUiController
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes
import com.galrotro.android.dayofevent.widgets.directions.TransitType
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetHoverView
import com.galrotro.android.dayofevent.widgets.spotify.InteropSpotifyWidgetView
import com.galrotro.android.dayofevent.widgets.spotify.compose.PlayPause
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sensor.TranslationUpdater
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.animation.TransitionListener
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.android.ui.recyclerview.ViewShownListener
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.domain.common.model.route.DayOfEventRoute
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketContent
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketListings
import com.galrotro.domain.common.model.tickets.EventTicketsMlbAccountLinkingData
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.featureflag.core.logic.IsFeatureFlagEnabledLogic
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmEnumUserHelpUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionButtonUiCategory
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmSellItemShow
import com.galrotro.java.tracker.TsmUserHelpClick
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.news.view.NewsObserver
import com.galrotro.parties.presentation.PartiesToastAnalytics
import com.galrotro.permissions.core.repository.NotificationPermissionPromptPersistence
import com.snap.creativekit.SnapCreative
import com.snap.creativekit.api.SnapCreativeKitApi
import com.snap.creativekit.media.SnapMediaFactory
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDisposable

import io.reactivex.BackpressureStrategy
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.ofType
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.collections.immutable.persistentListOf

import timber.log.Timber

internal class EventTicketsFragment :
    BaseGalroTroFragment<Parcelable, EventTicketsFragmentComponent>(),
    EventTicketsView,
    MapWidgetControllerHost,
    TransitionListener {

    @Inject
    lateinit var presenter: EventTicketsPresenter

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    @Inject
    lateinit var authenticatedRedirector: AuthenticatedRedirector

    @Inject
    lateinit var analytics: ActionTracker

    @Inject
    lateinit var eventTicketsAnalytics: EventTicketsAnalytics

    @Inject
    lateinit var dayOfEventTracking: DayOfEventTracking

    @Inject
    lateinit var mapWidgetController: MapWidgetController

    /**
     * Scheduler on which view models are turned into Epoxy models in `onStart`, keeping model
     * building off the main thread.
     */
    @Inject
    lateinit var epoxyTransformerScheduler: Scheduler

    /**
     * Created in `onViewCreated`, so it is replaced on every new view; it must exist before
     * `gridLayoutManager` is built because that builder reads its adapter and span lookup.
     */
    lateinit var epoxyController: NoDuplicateSimpleEpoxyController

    @Inject
    lateinit var scheduleBrightnessHelper: ScheduleBrightnessHelper

    @Inject
    lateinit var sensorTranslationUpdater: TranslationUpdater

    /**
     * Created in `onCreate` and released in `onDestroy`; every playback call in
     * `updateSpotifyData` and `onPause` assumes it lies between those two points.
     */
    lateinit var mediaPlayer: MediaPlayer

    @Inject
    lateinit var calendarSelectNotifier: CalendarSelectNotifier

    @Inject
    lateinit var calendarRouter: CalendarRouter

    /**
     * Built in `onViewCreated` after `epoxyController`, whose span lookup it takes over.
     */
    lateinit var gridLayoutManager: GridLayoutManagerExactVerticalOffset

    @Inject
    lateinit var notificationPermissionPromptPersistence: NotificationPermissionPromptPersistence

    @Inject
    lateinit var eventTicketsSupportsNotifications: EventTicketsSupportsNotifications

    @Inject
    lateinit var customTabsController: CustomTabsController

    @Inject
    lateinit var partiesToastAnalytics: PartiesToastAnalytics

    @Inject
    lateinit var isFeatureFlagEnabledLogic: IsFeatureFlagEnabledLogic

    @Inject
    lateinit var mlbAccountLinkingPersistence: MlbAccountLinkingPersistence

    @Inject
    lateinit var partyOverviewResultNewsObserver: NewsObserver

    @Inject
    lateinit var partyCreationResultNewsObserver: NewsObserver

    @Inject
    lateinit var calendarPreferences: CalendarPreferences

    @Inject
    lateinit var snapchatDiskCache: SnapchatDiskCache

    /**
     * Both Snap fields stay null when there is no context in `onCreate` or when creating them
     * throws, so every reader has to handle null.
     */
    var snapCreativeKitApi: SnapCreativeKitApi? = null

    var snapMediaFactory: SnapMediaFactory? = null

    lateinit var binding: SgEventTicketsFragmentBinding

    /**
     * Holds the latest view model the presenter delivered; being a BehaviorRelay, it replays that
     * value to each subscription made in `onStart`, so coming back from the background rebuilds
     * the list without a new load.
     */
    internal val viewModelRelay = BehaviorRelay.create<EventTicketsViewModel>()

    /**
     * Latest non-empty Epoxy model list, fed by the `onStart` pipeline and read both by the
     * controller update and by `ViewShownListener` for impression tracking.
     */
    private val epoxyModelRelay = BehaviorRelay.create<List<EpoxyModel<*>>>()

    /**
     * Registered as a field initialiser because `registerForActivityResult` must be called before
     * the fragment reaches the created state. A grant restarts the location sequence and pushes
     * fresh map data; a denial only notifies the map UI controller.
     */
    internal val requestLocationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        mapWidgetUiController?.permissionsChanged?.accept(isGranted)

        if (isGranted) {
            mapWidgetController.initLocationSequence()
            updateMapData()
        }
    }
    /**
     * Built on first use, so it needs binding and is only valid after the view exists. One
     * instance is reused per view so it can be dismissed later.
     */
    private var loadingSnackbarCache: Snackbar? = null
    /**
     * `loadingSnackbarCache` is set to null in `onDestroyView`, so after a view is recreated this
     * getter builds a new snackbar bound to the new `binding`.
     */
    private val loadingSnackbar: Snackbar
        get() = loadingSnackbarCache ?: Snackbar.make(binding.coordinatorLayout, R.string.sg_ticket_loading, Snackbar.LENGTH_LONG)
            .also { loadingSnackbarCache = it }
    /**
     * Kept so that `scrollToFocusedWidget` can remove an earlier pending listener before adding a
     * new one, leaving at most one attached.
     */
    private var focusedWidgetAttachListener: RecyclerView.OnChildAttachStateChangeListener? = null
    /**
     * Non-null only while a progress sheet exists; `hideProgress` drops it so `showProgress`
     * builds a fresh one next time.
     */
    private var loadingBottomSheetDialog: LoadingBottomSheetDialog? = null
    /**
     * Created in `prepMapWidgetHoverView` on the first directions widget; null until then, which
     * is why all uses are null-safe.
     */
    internal var mapWidgetUiController: MapWidgetUiController? = null
    internal var mapHoverView: MapWidgetHoverView? = null
    /**
     * References to the open sheets, so the `sync…` and `close…` calls from the presenter can
     * update or dismiss them.
     */
    private var transferSellBottomSheet: EventTicketsTransferSellBottomSheetDialog? = null
    private var editMarketPlaceBottomSheet: TicketSaleEditMarketplaceBottomSheetDialog? = null
    /**
     * Reset to false on every new view model and set to true once `scrollToFocusedWidget` runs.
     */
    internal var scrolledToWidget: Boolean = false
    /**
     * Adapter position of the focused widget, or -1 when there is none; reset on each new view
     * model and matched against attaching children in `scrollToFocusedWidget`.
     */
    internal var slantItemIndex: Int = -1
    internal val slantItemDecoration = SlantItemDecoration()
    /**
     * `onResume` only registers the sensor manager when this is true, while `onPause` always
     * unregisters it.
     */
    var shouldListenToSensorEvents: Boolean = false

    // region mlbAccountLinkingData state
    var mlbAccountLinkingData: EventTicketsMlbAccountLinkingData? by mutableStateOf(null)
    // endregion

    // region floatingButtonProps state
    var floatingButtonsProps: FloatingButtonsProps by mutableStateOf(
        FloatingButtonsProps(
            floatingButtonProps = persistentListOf(),
        ),
    )
    // endregion

    internal val requestNotificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        /** No Op **/
    }

    /**
     * Argument values are read lazily from the fragment arguments; each is null when its key was
     * never set.
     */
    internal val eventId: String? by lazy { arguments?.getString(ARG_EVENT_ID) }
    private val venueId: String? by lazy { arguments?.getString(ARG_VENUE_ID) }
    internal val focusedWidgetId: String? by lazy { arguments?.getString(ARG_FOCUSED_WIDGET_ID) }
    internal val dayOfEventRoute: DayOfEventRoute? by lazy {
        arguments?.getParcelable(
            ARG_DAY_OF_EVENT_ROUTE
        )
    }

    /**
     * Cleared in `onDestroy` so the listener no longer refers to this fragment afterwards.
     */
    internal var listener: EventTicketsFragmentListener? = EventTicketsFragmentListener(this)

    /**
     * Taken from `SystemClock.uptimeMillis()` when the object is constructed, so it leaves out
     * time the device spent in deep sleep.
     */
    internal val instanceCreateTime = SystemClock.uptimeMillis()

    /**
     * Only duration and transit-type changes cause work; the other map callbacks are deliberately
     * empty.
     */
    private val mapControllerListener: MapWidgetController.Listener by lazy {
        object : MapWidgetController.Listener {
            override fun onReadyToModifyMap(mapboxMap: MapboxMap) {
                // ignored
            }

            override fun onLocationStale(isStale: Boolean) {
                // ignored
            }

            override fun onLocationInsideSdkBounds(isInsideSdkBounds: Boolean) {
                // ignored
            }

            /**
             * Passes the controller's current transit times in explicitly; without an argument
             * `updateMapData` would read the same field anyway.
             */
            override fun onMetersThenMinutes(value: String?) {
                Timber.d("maps duration: $value")
                updateMapData(mapWidgetController.transitTimes)
            }

            /**
             * A transit-type change refreshes map data, and the location sequence is restarted
             * only when permission is already held, so no permission prompt is triggered from
             * here.
             */
            override fun onTransitTypeUpdate(title: String, icon: Int?, selectedTransitType: String, options: List<TransitType>) {
                Timber.d("maps onTransitTypeUpdate: $title")
                updateMapData()

                if (mapWidgetController.hasRequiredPermissions()) {
                    mapWidgetController.initLocationSequence()
                }
            }

            override fun onMapReady() {}
        }
    }

    /**
     * Feeds the presenter from the arguments before any view exists: first the parcelled ticket
     * data, then the event id, then a venue id lookup, in that order.
     */
    override fun onCreate() {
        arguments?.let { bundle ->

            bundle.getParcelable<Parcelable?>(ARG_EVENT_TICKET_POINTER_DATA)?.let {
                // The parcelable stored under this key must also be an `EventTicketContent`,
                // because the `as` cast throws otherwise.
                presenter.setInitialData(it as EventTicketContent)
            }

            eventId?.let { presenter.setEventId(it) }

            venueId?.let { presenter.getEventIdFromVenueId(it) }
        }

        // Orientation is reset once per fragment instance, before any sensor registration in
        // `onResume`.
        sensorTranslationUpdater.resetOrientation()

        // Binding with this fragment as lifecycle owner ties the map controller to the fragment's
        // own lifecycle rather than to the view's.
        mapWidgetController.bind(
            lifecycleOwner = this,
            listener = mapControllerListener,
        )

        mediaPlayer = MediaPlayer()
        // Any exception while creating the Snap API or media factory is swallowed, leaving the
        // feature off instead of failing fragment creation.
        try {
            context?.let {
                snapCreativeKitApi = SnapCreative.getApi(it)
                snapMediaFactory = SnapCreative.getMediaFactory(it)
            }
        } catch (e: Exception) {
            // Snap Creative Kit unavailable; the fields stay unset
        }
    }

    /**
     * No saved state object is kept for this fragment.
     */
    override fun createInitialState(): Parcelable? = null

    /**
     * The router component passed in must implement `EventTicketsFragmentComponentProvider`,
     * because the cast throws otherwise.
     */
    override fun generateFragmentComponent(daggerRouterComponent: Any): EventTicketsFragmentComponent =
        (daggerRouterComponent as EventTicketsFragmentComponentProvider)
            .eventTicketsFragmentComponentBuilder()
            .build()

    override fun injectSelf(component: EventTicketsFragmentComponent) {
        component.inject(this)
    }

    /**
     * Every call returns a new `ContextThemeWrapper` around the host context with the SDK theme,
     * and `requireContext()` goes through this override, so all views and dialogs built here are
     * themed; it returns null when the fragment is detached.
     */
    override fun getContext(): Context? {
        val localContext = super.getContext()
        return localContext?.let {
            ContextThemeWrapper(
                localContext,
                SdkTheme.requireTheme()
            )
        }
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): View {
        // inflate with the themed context so the views pick up the SDK theme
        val currentThemeInflater = inflater.cloneInContext(requireContext())
        // `attachToParent` is false because the base fragment attaches the returned root itself.
        binding = SgEventTicketsFragmentBinding.inflate(currentThemeInflater, parent, false)
        return binding.root
    }

    /**
     * Builds the list, its decorations and listeners, and the Compose slots for toast,
     * notification prompt, floating buttons and the account-linking bar. None of these need the
     * presenter to be bound yet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        epoxyController = NoDuplicateSimpleEpoxyController()

        // The lambda gives span 2 to the listed cell ids and span 1 to all others; for example, a
        // model with id `ID_BLANK_SPACE_CELL` yields 2. It looks up models by adapter position, so
        // it is only valid while the adapter holds the position it is asked about.
        gridLayoutManager = GridLayoutManagerExactVerticalOffset(
            requireContext(),
            {
                when (epoxyController.adapter.getModelAtPosition(it).id()) {
                    EventTicketsController.ID_POINTER_UNAVAILABLE_CELL -> 2
                    EventTicketsController.ID_BROADWAY_ON_DEMAND -> 2
                    EventTicketsController.ID_BLANK_SPACE_CELL -> 2
                    EventTicketsController.ID_SONGKICK_TOP_SEPARATOR -> 2
                    EventTicketsController.ID_SONGKICK_BOTTOM_SEPARATOR -> 2
                    else -> 1
                }
            }
        ).apply {
            // The layout manager's span size lookup is then replaced by the Epoxy controller's own
            // lookup.
            spanSizeLookup = this@EventTicketsFragment.epoxyController.spanSizeLookup
        }

        binding.successErrorToast.setContent {
            SuccessErrorToast(
                viewModel = presenter.successErrorToastViewModel,
            )
        }

        binding.recyclerEventTickets.apply {
            layoutManager = gridLayoutManager
            adapter = epoxyController.adapter
            // Gives Epoxy models visibility callbacks as they scroll in and out.
            EpoxyVisibilityTracker().attach(this)
            // 16dp converted to pixels once for this context and reused by the decoration below.
            val bottomPadding = dpToPx(16, context)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Only the adapter's last item gets the extra bottom offset, so the final cell
                    // does not sit flush with the screen edge.
                    if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                        outRect.bottom = bottomPadding
                    }
                }
            })
            addItemDecoration(slantItemDecoration)

            // Reports each model as it is shown, using the current list from `epoxyModelRelay`, to
            // the ticket analytics.
            ViewShownListener(this, epoxyModelRelay, this@EventTicketsFragment) { model ->
                eventTicketsAnalytics.trackModelShown(model)
            }

            // Ties the activity app bar's elevation to how far the list is scrolled; it does
            // nothing when the activity has no `R.id.appBarLayout`.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val appBarLayout = requireActivity().findViewById<AppBarLayout>(R.id.appBarLayout) ?: return
                    // Elevation equals the scroll offset in pixels, so an offset of 24 gives an
                    // elevation of 24f; at offset 0 the bar also gets a transparent background.
                    val scrollOffset = computeVerticalScrollOffset()
                    appBarLayout.elevation = scrollOffset.toFloat()
                    if (scrollOffset == 0) {
                        appBarLayout.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            })
        }

        // Pull-to-refresh asks the presenter to reload tickets with its refresh flag set to true.
        binding.swipeRefresh.setListener { presenter.getEventTickets(true) }

        binding.coordinatorLayout.apply {
            setStatusBarBackgroundColor(getThemeColorCompat(this, R.attr.colorPrimaryDark))
        }

        // The notification permission prompt is only shown on API 33 (Tiramisu) and above, where
        // posting notifications needs a runtime permission, and only when this event supports
        // notifications.
        if (SDK_INT >= TIRAMISU) {
            val supportsNotifications = eventTicketsSupportsNotifications.supportsNotifications
            if (supportsNotifications) {
                binding.notificationPermissionPrompt.setContent {
                    NotificationPermissionPrompt(
                        text = getString(R.string.sg_notification_prompt_text),
                        onEnablePermission = ::onEnableNotificationPermissionPress,
                        onClose = ::onCloseNotificationPermissionPress,
                        modifier = Modifier.statusBarsPadding().statusBarsScroll(),
                        isSplit = false,
                    )
                }
            }
        } else {
            // Below API 33 the prompt is hidden outright; on 33+ without support it keeps whatever
            // visibility the layout gives it.
            binding.notificationPermissionPrompt.visibility = View.GONE
        }

        // `floatingButtonsProps` is Compose state, so assigning a new value to it recomposes these
        // buttons without calling `setContent` again.
        binding.floatingActionButtonContainer.setContent {
            FABs(
                state = floatingButtonsProps,
                onScanTicketsClick = { presenter.onScanTicketsClicked() },
                onChatClick = { presenter.onChatClicked() },
                onShowBottombar = { openBottomBar() },
            )
        }

        // Renders nothing while `mlbAccountLinkingData` is null; assigning the state later makes
        // the bar appear.
        binding.mlbAccountLinkBottomSheet.setContent {
            mlbAccountLinkingData?.let { data ->
                MlbAccountLinkingBottomStatusBar(property = data)
            }
        }
    }

    /**
     * Order matters here: the presenter is bound first so that any model it emits at once goes
     * into `viewModelRelay`, and the subscriptions below then receive it through the relay's
     * replay.
     */
    override fun onStart() {
        super.onStart()

        presenter.bind(this)

        // Pipeline from view model to screen: the scroll flags are reset on the main thread,
        // intermediate models are dropped if model building falls behind, models are built on
        // `epoxyTransformerScheduler`, and empty lists are discarded so the screen never clears to
        // nothing.
        viewModelRelay
            .observeOn(rxSchedulerFactory.main())
            .doOnNext {
                scrolledToWidget = false
                slantItemIndex = -1
            }
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(epoxyTransformerScheduler)
            .map { it.buildModels().transform() }
            .filter { it.isNotEmpty() }
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe(epoxyModelRelay::accept)

        // Applies models on the main thread; LATEST again keeps only the newest list if several
        // arrive before the main thread catches up.
        epoxyModelRelay
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(rxSchedulerFactory.main())
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe { models ->
                epoxyController.setModels(models)
                // The postponed enter transition starts only after the first models are set, so
                // the shared element animates onto a filled list.
                runPostponedEnterTransition()
            }

        // A calendar selection from elsewhere in the app triggers the same path as tapping the
        // calendar action.
        calendarSelectNotifier.onCalendarSelected
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe { onClickCalendar() }

        // Each view model carrying loaded widget data pings the map UI controller so it can
        // re-evaluate its hover view.
        viewModelRelay
            .observeOn(rxSchedulerFactory.main())
            .filter { it.widgetData is DayOfEventData.Content<*> }
            .map { it.widgetData }
            .ofType<DayOfEventData.Content<*>>()
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe(
                ::onWidgetDataLoaded
            )

        // Shared source for the one-shot streams below, which filter off the main thread on the IO
        // scheduler.
        val viewModel = viewModelRelay
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

        // Takes only the first loaded ticket data per `onStart`; because the relay replays its
        // latest value, the snackbar can fire again on a later start.
        viewModel
            .filter { it.eventTicketsData is DayOfEventData.Content<*> }
            .map { it.eventTicketsData }
            .ofType<DayOfEventData.Content<*>>()
            .firstElement()
            .observeOn(rxSchedulerFactory.main())
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe(
                ::showSnackbarIfReturnResult
            )

        // First loaded widget data only; this reads the event's calendar flag and tracks the
        // offer, running on the IO scheduler.
        viewModel
            .filter { it.widgetData is DayOfEventData.Content<*> }
            .map { it.widgetData }
            .ofType<DayOfEventData.Content<*>>()
            .firstElement()
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe(::updateCalendarEntry)

        // Wraps the header data in an Option so that views with no header are skipped, then tracks
        // the page view once with the first header found.
        viewModel
            .map { it.header?.data.toOption() }
            .ofType<Some<*>>()
            .take(1)
            .observeOn(rxSchedulerFactory.main())
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe {
                eventTicketsAnalytics.trackTicketDetailsPageViewed(it.value)
            }

        // Errors from the tracking queue are shown as an indefinite error snackbar prefixed with
        // "Pointer queue error: ".
        dayOfEventTracking
            .observeErrors()
            .map { "Pointer queue error: $it" }
            .observeOn(rxSchedulerFactory.main())
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe(::showErrorSnackbar)

        // `takeUntil` passes the value for which `shouldAutoScrollToWidget` is true and then
        // completes, so each loaded widget data up to and including that one triggers a scroll.
        if (!scrolledToWidget) {
            viewModelRelay
                .filter { it.widgetData is DayOfEventData.Content<*> }
                .map { it.widgetData }
                .ofType<DayOfEventData.Content<*>>()
                .takeUntil { presenter.shouldAutoScrollToWidget }
                .observeOn(rxSchedulerFactory.main())
                .autoDisposable(AndroidLifecycleScopeProvider.from(this))
                .subscribe(
                    ::scrollToFocusedWidget
                )
        }
    }

    /**
     * Unbinding here matches the bind in `onStart`, so the presenter never calls into a stopped
     * fragment.
     */
    override fun onStop() {
        super.onStop()
        presenter.unbind()
    }

    override fun onResume() {
        super.onResume()

        // Sensor registration depends on the flag, while `onPause` always unregisters, which keeps
        // register and unregister paired across pause and resume.
        if (shouldListenToSensorEvents) {
            sensorTranslationUpdater.registerSensorManager()
        }

        // After `onDestroyView` clears the controller's RecyclerView, this rebinds it to the
        // current list; the "if not already" check avoids a second bind.
        mapWidgetUiController?.bindIfNotAlready(binding.recyclerEventTickets)

        scheduleBrightnessHelper.attachToScreen(this)
    }

    /**
     * Pausing playback here and reporting `PAUSED` keeps the audio widget's UI in step with a
     * player that stopped when the screen left the foreground.
     */
    override fun onPause() {
        sensorTranslationUpdater.unregisterSensorManager()
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            updateSpotifyData(
                SpotifyAudioChange.StateChanged(
                    state = PlayPause.State.PAUSED,
                    mediaUrl = null,
                )
            )
        }
        // The fragment's own `onPause` runs last, after the sensor and the player are stopped.
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the snackbar bound to the old coordinator so the getter rebuilds one for the next
        // view.
        loadingSnackbarCache = null

        binding.recyclerEventTickets.clearOnScrollListeners()
        // Teardown order: the lifecycle observer is removed and location tracking stopped before
        // the engine and component are nulled, because once the engine reference is gone its
        // callback can no longer be removed.
        mapWidgetController.host?.owner?.lifecycle?.removeObserver(mapWidgetController)
        mapWidgetController.locationComponent?.isLocationComponentEnabled = false
        mapWidgetController.locationEngine?.removeLocationUpdates(mapWidgetController.locationEngineCallback)
        mapWidgetController.locationEngine = null
        mapWidgetController.locationComponent = null
        // Route line and arrow are updated through these calls before the route reference is
        // dropped.
        mapWidgetController.mapRoute?.updateRouteVisibilityTo()
        mapWidgetController.mapRoute?.updateRouteArrowVisibilityTo()
        mapWidgetController.mapRoute = null
        // The Mapbox `MapView` must receive `onDestroy` to free its resources; after this the view
        // cannot be used again.
        mapWidgetController.mapView?.onDestroy()
        // Pushing `None` into both relays tells their subscribers that the map and map view are
        // gone, so none of them keep a reference to the destroyed view.
        mapWidgetController.mapboxMapRelay.accept(None)
        mapWidgetController.mapViewRelay.accept(None)

        // The UI controller drops its RecyclerView and fires its dispose trigger so its view-bound
        // subscriptions end with the view.
        mapWidgetUiController?.apply {
            recyclerView = null
            disposeTrigger.accept(Unit)
        }
    }

    /**
     * Unhooks the map controller from this fragment for good, while view-level teardown has
     * already happened in `onDestroyView`.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapWidgetController.host = null
        mapWidgetController.listener = null
        mapWidgetController.hostUnbound.accept(Unit)

        // After `release` the player must not be used again; this is the end of the window opened
        // by `onCreate`.
        mediaPlayer.release()
        listener = null
    }

    /**
     * Passes low-memory signals to the Mapbox view when one exists.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        mapWidgetController.mapView?.onLowMemory()
    }

    /**
     * Dismisses and forgets the dialog so the next `showProgress` creates a new one.
     */
    override fun hideProgress() {
        loadingBottomSheetDialog?.dismiss()
        loadingBottomSheetDialog = null
    }

    /**
     * Reuses an existing dialog and only calls `show` when it is not already showing; with no
     * dialog it creates and shows a new one.
     */
    override fun showProgress() {
        loadingBottomSheetDialog?.let {
            if (it.isShowing.not()) {
                it.show()
            }
        } ?: kotlin.run {
            loadingBottomSheetDialog = LoadingBottomSheetDialog(requireContext())
            loadingBottomSheetDialog?.show()
        }
    }

    override fun showSuccessSnackbar(@StringRes messageRes: Int) {
        ViewUtils.makeSuccessSnackbar(binding.coordinatorLayout, getString(messageRes)).show()
    }

    /**
     * Error snackbars stay until dismissed (`LENGTH_INDEFINITE`), unlike the success ones.
     */
    override fun showErrorSnackbar(@StringRes messageRes: Int) {
        FragmentUtils.showError(this, getString(messageRes), Snackbar.LENGTH_INDEFINITE)
    }

    override fun showErrorSnackbar(message: String) {
        FragmentUtils.showError(this, message, Snackbar.LENGTH_INDEFINITE)
    }

    /**
     * The only entry point for presenter state; everything visible is derived from this relay in
     * `onStart`.
     */
    override fun setModel(model: EventTicketsViewModel) {
        viewModelRelay.accept(model)
    }

    override fun showPdfLoadingSnackbar() {
        loadingSnackbar.show()
    }

    /**
     * Only dismisses a snackbar that is shown or waiting in the queue.
     */
    override fun hidePdfLoadingSnackbar() {
        if (loadingSnackbar.isShownOrQueued) {
            loadingSnackbar.dismiss()
        }
    }

    /**
     * One cell per ticket group, keyed by the group id; tapping opens that group's PDF through the
     * presenter and leaves the sheet open.
     */
    override fun openPdfBottomSheet(ticketGroups: List<EventTicketGroup>) {
        val viewPdfBottomSheetDialog = ViewPdfBottomSheetDialog(requireContext())
        val onPdfClick: (EventTicketGroup) -> Unit = { presenter.openPdf(it) }

        viewPdfBottomSheetDialog.epoxyController.setModels(
            ticketGroups.map { ticketGroup ->
                ViewPdfCellModel_()
                    .id(ticketGroup.id)
                    .ticketGroup(ticketGroup)
                    .onClick { onPdfClick(it) }
            }
        )
        viewPdfBottomSheetDialog.show()
    }

    /**
     * Lists one cell per ticket group and, only when `multiUrl` is non-null and non-empty, a final
     * cell for all passes at once. Every tap tells the presenter and closes the sheet.
     */
    override fun openGooglePayPassesBottomSheet(multiUrl: String?, ticketGroups: List<EventTicketGroup>) {
        val viewPdfBottomSheetDialog = GooglePayPassesBottomSheetDialog(requireContext())

        val onGroupClick: (EventTicketGroup) -> Unit = {
            presenter.onGooglePayPassesSelectGroup(it)
            viewPdfBottomSheetDialog.dismiss()
        }

        // The URL passed to the click is not forwarded; the presenter is only told that the multi
        // option was picked.
        val onMultiUrlClick: (String) -> Unit = {
            presenter.onGooglePayPassesSelectMulti()
            viewPdfBottomSheetDialog.dismiss()
        }

        viewPdfBottomSheetDialog.epoxyController.setModels(
            buildList<EpoxyModel<*>> {
                ticketGroups.forEach { ticket ->
                    add(
                        SelectTicketGroupCellModel_()
                            .id(ticket.id)
                            .ticketGroup(ticket)
                            .onClick(onGroupClick)
                    )
                }
                if (multiUrl.isNotNullOrEmpty()) {
                    add(
                        SelectTicketMultiCellModel_()
                            .useMultiUrlId()
                            .multiUrl(multiUrl)
                            .onClick(onMultiUrlClick)
                    )
                }
            }
        )
        viewPdfBottomSheetDialog.show()
    }

    /**
     * Same pattern as the group sheet, but one level down: one cell per ticket in the chosen
     * group, and a tap hands the ticket to the presenter and closes the sheet.
     */
    override fun openGooglePayPassesGroupBottomSheet(tickets: EventTicketGroup) {
        val viewPdfBottomSheetDialog = GooglePayPassesTicketBottomSheetDialog(requireContext())

        val onTicketClick: (EventTicket) -> Unit = {
            presenter.onGooglePayPassesSelectTicket(it)
            viewPdfBottomSheetDialog.dismiss()
        }

        val onMultiUrlClick: (String) -> Unit = {
            presenter.onGooglePayPassesSelectMulti()
            viewPdfBottomSheetDialog.dismiss()
        }

        // this sheet is never given a multi url
        val multiUrl: String? = null

        viewPdfBottomSheetDialog.epoxyController.setModels(
            buildList<EpoxyModel<*>> {
                tickets.tickets.forEach { ticket ->
                    add(
                        SelectTicketCellModel_()
                            .id(ticket.id)
                            .ticket(ticket)
                            .onClick(onTicketClick)
                    )
                }
                if (multiUrl.isNotNullOrEmpty()) {
                    add(
                        SelectMultiCellModel_().apply {
                            id()
                            multiUrl(multiUrl)
                            onMultiClick(onMultiUrlClick)
                        }
                    )
                }
            }
        )
        viewPdfBottomSheetDialog.show()
    }

    /**
     * The show event is tracked before the sheet opens, and copying a code is reported to the
     * presenter.
     */
    override fun openPartnerCodesBottomSheet(listing: EventTicketListings.Listing) {
        val partnerCodesBottomSheet = TicketSalePartnerCodesBottomSheetDialog(requireContext())
        partnerCodesBottomSheet.setData(data = listing)
        analytics.track(TsmSellItemShow(TsmEnumSellItemItemType.TOKEN))
        partnerCodesBottomSheet.onCopy = presenter::onPartnersCodesCopied
        partnerCodesBottomSheet.show()
    }

    /**
     * When `nextMarketplace` is null the sheet is still shown and stored, but none of its buttons,
     * texts or show tracking are set up.
     */
    override fun openEditMarketPlaceBottomSheet(data: TicketSaleEditMarketplaceBottomSheetDialog.EditMarketplaceData) {
        val listing = data.listing
        val currentMarketplaces = data.currentMarketplaces
        val nextMarketplace = data.nextMarketplace

        val bottomSheet = TicketSaleEditMarketplaceBottomSheetDialog(requireContext())
        if (nextMarketplace != null) {
            val binding = bottomSheet.binding
            binding.listTickets
                .setOnClickListener(
                    TicketSaleEditMarketplaceBottomSheetDialog.onListTicketsClicked(
                        currentMarketplaces = currentMarketplaces,
                        nextMarketplace = nextMarketplace,
                        presenter = presenter,
                        listing = listing,
                        analytics = analytics,
                    )
                )
            binding.otherPartners.setOnClickListener { presenter.onOtherPartnersClicked(listing) }
            binding.title.text = bottomSheet.context.getString(R.string.sg_ticket_sale_edit_listings_marketplace_header, nextMarketplace.name)
            // Joins the current marketplace names for the description. For example, names A, B, C
            // become "A, B" with the postfix " and C", which gives "A, B and C"; two names give "A
            // and B"; one gives just that name; none gives an empty string.
            binding.subtitle.text = bottomSheet.context.getString(
                R.string.sg_ticket_sale_edit_listings_marketplace_description,
                currentMarketplaces
                    .map { it.id }
                    .map { currentMarketplaceId ->
                        currentMarketplaces.firstOrNull { it.id == currentMarketplaceId }
                    }
                    .filterNotNull()
                    .map { it.name }
                    .let { names ->
                        if (names.size > 2) {
                            names.subList(0, names.lastIndex)
                                .joinToString(
                                    postfix = " " + bottomSheet.context.getString(R.string.and) + " " + names.last()
                                )
                        } else if (names.size == 2) {
                            names[0] + " " + bottomSheet.context.getString(R.string.and) + " " + names[1]
                        } else if (names.size == 1) {
                            names[0] ?: ""
                        } else {
                            ""
                        }
                    },
            )
            // The list button names the next marketplace by its short name.
            binding.listTickets.text = bottomSheet.context.getString(R.string.sg_ticket_sale_edit_listings_marketplace_list_on, nextMarketplace.shortName)
            val showPartnerCodes = data.showPartnerCodes
            // The partner-codes button is shown only when the data asks for it, and its label uses
            // the matching current marketplace's short name or falls back to the next
            // marketplace's.
            binding.otherPartners.isVisible = showPartnerCodes
            if (showPartnerCodes) {
                // Find the NFL Ticket Exchange marketplace if it's available for this listing.
                val partnerCodetMarketplace = currentMarketplaces
                    .firstOrNull { it.id == MarketplaceId.NFL_TICKET_EXCHANGE }
                if (partnerCodetMarketplace != null) {
                    binding.otherPartners.text = bottomSheet.context.getString(R.string.partner_codes_display_string, partnerCodetMarketplace.shortName)
                } else {
                    binding.otherPartners.text = bottomSheet.context.getString(R.string.partner_codes_display_string, nextMarketplace.shortName)
                }
            }
            analytics.track(TsmSellItemShow(TsmEnumSellItemItemType.EXCHANGE_MODAL))
        }
        bottomSheet.show()
        // Kept so `syncEditMarketplaceBottomSheet` can toggle progress and dismiss this sheet.
        editMarketPlaceBottomSheet = bottomSheet
    }

    /**
     * Binds the delist, edit and list buttons to the first action of each type, or to null when
     * that type is absent; when `actions` is null none of the three is bound.
     */
    override fun openListingTransferBottomSheet(listingTransferData: ListingTransferData) {
        val bottomSheet = EventTicketsTransferSellBottomSheetDialog(requireContext())
        val onActionClicked = presenter::onActionClicked
        bottomSheet.data = listingTransferData
        listingTransferData.actions?.apply {
            val cancel = find { it.type == ListingTransferData.Action.Type.DELIST }
            val edit = find { it.type == ListingTransferData.Action.Type.EDIT }
            val list = find { it.type == ListingTransferData.Action.Type.LIST }
            bottomSheet.cancel.bindWith(cancel, listingTransferData, onActionClicked)
            bottomSheet.edit.bindWith(edit, listingTransferData, onActionClicked)
            bottomSheet.list.bindWith(list, listingTransferData, onActionClicked)
        }
        // Dismissal, whether by the user or by `closeListingTransferBottomSheet`, is reported to
        // the presenter.
        bottomSheet.setOnDismissListener { presenter.onDismissListingTransferBottomSheet(it) }
        bottomSheet.show()
        transferSellBottomSheet = bottomSheet
    }

    override fun openGooglePayPasses(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(uri)
        // The result comes back through `onActivityResult` under `REQUEST_CODE_GOOGLE_PAY`.
        startActivityForResult(intent, REQUEST_CODE_GOOGLE_PAY)
    }

    override fun openReturnTickets(url: String) {
        val uri = Uri.parse(url)
        // The return URL is opened through the authenticated redirector rather than directly, with
        // the fixed labels passed as they stand.
        authenticatedRedirector.loadAuthenticatedUri("flex_tickets_return", uri, "jwt")
    }

    override fun closeListingTransferBottomSheet() {
        transferSellBottomSheet?.dismiss()
        transferSellBottomSheet = null
    }

    /**
     * The progress indicator is visible only in `LOADING`; `SUCCESS` and `ERROR` both close the
     * sheet, and `NONE` changes nothing else.
     */
    override fun syncEditMarketplaceBottomSheet(state: TicketSaleEditMarketplaceBottomSheetDialog.State) {
        editMarketPlaceBottomSheet?.let {
            it.binding.progressListing.isVisible = state == TicketSaleEditMarketplaceBottomSheetDialog.State.LOADING
        }
        when (state) {
            TicketSaleEditMarketplaceBottomSheetDialog.State.SUCCESS -> {
                editMarketPlaceBottomSheet?.dismiss()
            }
            TicketSaleEditMarketplaceBottomSheetDialog.State.ERROR -> {
                editMarketPlaceBottomSheet?.dismiss()
            }
            TicketSaleEditMarketplaceBottomSheetDialog.State.LOADING -> Unit
            TicketSaleEditMarketplaceBottomSheetDialog.State.NONE -> Unit
        }
    }

    /**
     * Shows the cancel progress only when the model's state for this sheet's listing id is
     * `PENDING_CANCEL`.
     */
    override fun syncListingTransferBottomSheet(model: EventTicketsTransferSellController.Model) {
        transferSellBottomSheet?.apply {
            val id = data?.id
            this.progressCancel.isVisible = model.viewStateFor(id) == ListingTransferViewState.PENDING_CANCEL
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results other than OK and CANCELED count as failures, so a user backing out of the
        // wallet screen shows no error.
        if (requestCode == REQUEST_CODE_GOOGLE_PAY && resultCode != RESULT_OK && resultCode != RESULT_CANCELED) {
            FragmentUtils.showError(this, R.string.sg_error_generic)
        }
    }

    /**
     * While a shared-element transition runs, the map hover view is kept hidden; the `dataChange`
     * ping makes the controller apply `readyToShow` at once.
     */
    override fun onTransitionStart() {
        mapWidgetUiController?.readyToShow = false
        mapWidgetUiController?.dataChange?.accept(Unit)
    }

    override fun onTransitionEnd() {
        mapWidgetUiController?.readyToShow = true
        mapWidgetUiController?.dataChange?.accept(Unit)
    }

    /**
     * Supplies this fragment to the map controller as its owner, for example as lifecycle source.
     */
    override fun getOwner(): EventTicketsFragment = this

    /**
     * Looks for an existing hover view tagged with the directions id anywhere under the root. When
     * one is found nothing else runs, so the map UI controller is built only once per directions
     * id and view.
     */
    override fun prepMapWidgetHoverView(directions: WidgetsResponse.Widget.Directions) {
        val id = directions.id
        val parent = view as? ViewGroup
        mapHoverView = parent?.findViewWithTag<ViewGroup>(id) as? MapWidgetHoverView
        if (mapHoverView == null) {
            MapWidgetHoverView(requireContext()).also {
                it.isVisible = false
                it.tag = id
                ViewCompat.setTransitionName(it, "EventTicketsSlideReturn.mapHoverView")
                mapHoverView = it
                // Inserting at the swipe-refresh index plus one draws the hover view directly
                // above the list; if `swipeRefresh` is not a direct child, `indexOfChild` returns
                // -1 and the view goes in at index 0.
                parent?.addView(
                    it,
                    parent.indexOfChild(binding.swipeRefresh) + 1
                )
            }

            mapWidgetController.directions = directions.data

            // The controller's last argument runs when it needs location access and launches the
            // fine-location request whose result is handled by
            // `requestLocationPermissionLauncher`.
            mapWidgetUiController = MapWidgetUiController(
                this,
                mapHoverView!!,
                mapWidgetController,
            ) {
                requestLocationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }

            mapWidgetUiController?.bindIfNotAlready(binding.recyclerEventTickets)

            // Publishes initial map data at once; passing null makes `updateMapData` use the
            // controller's current transit times.
            updateMapData(null)
        }
    }

    private fun onWidgetDataLoaded(data: DayOfEventData.Content<*>) {
        mapWidgetUiController?.dataChange?.accept(Unit)
    }

    /**
     * Shows the return disclaimer only when the event carries a return result state, whatever that
     * state is.
     */
    private fun showSnackbarIfReturnResult(data: DayOfEventData.Content<*>) {
        if (data.event?.ticketInfo?.ticketsReturnInfo?.returnResultState != null) {
            FragmentUtils.showSuccess(this, R.string.sg_tickets_return_disclaimer)
        }
    }

    /**
     * Only tracks that the calendar offer was shown; a null flag counts as not shown.
     */
    private fun updateCalendarEntry(data: DayOfEventData.Content<*>) {
        val showCalendarEntry = data.event?.showCalendarEntry
        if (showCalendarEntry == true) {
            eventTicketsAnalytics.trackCalendarOfferShown()
        }
    }

    /**
     * Finds the adapter position of the flex-content cell whose widget id equals
     * `focusedWidgetId`. Every model marked as `FlexContent` must be a `FlexContentModel_`,
     * because the cast inside the search throws otherwise.
     */
    private fun scrollToFocusedWidget(data: DayOfEventData.Content<*>) {
        scrolledToWidget = true

        slantItemIndex = -1
        val index = epoxyController.adapter.models
            .mapIndexed { index, modelWithType -> index to modelWithType }
            .filter { (it.second as? DayOfEventCellProvider)?.dayOfEventCellType == DayOfEventCellType.FlexContent }
            .firstOrNull { (it.second as FlexContentModel_).widget.id == focusedWidgetId }
            ?.first

        // With index 5, for example, the list first jumps to position 5 so the cell gets laid out
        // and attached; when that child attaches, is visible and its content pane has a tag, it is
        // smooth-scrolled into place and the one-shot listener removes itself.
        if (index != null) {
            slantItemIndex = index
            // Removing the previous listener first stops an older search from also scrolling when
            // its cell attaches.
            focusedWidgetAttachListener?.let { binding.recyclerEventTickets.removeOnChildAttachStateChangeListener(it) }
            binding.recyclerEventTickets.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    val holder = binding.recyclerEventTickets.getChildViewHolder(view)
                    val tag = view.findViewById<View>(R.id.content_pane_content)?.tag
                    if (holder.adapterPosition == slantItemIndex && view.isVisible && tag != null) {
                        binding.recyclerEventTickets.smoothScrollToPosition(holder.adapterPosition)
                        binding.recyclerEventTickets.removeOnChildAttachStateChangeListener(this)
                    }
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                }
            }.also { focusedWidgetAttachListener = it })

            binding.recyclerEventTickets.scrollToPosition(index)
        }
    }

    /**
     * Builds a calendar entry from the loaded ticket response and opens the calendar app's add
     * screen. Nothing happens when no response is loaded yet or when the router returns no intent.
     */
    internal fun onClickCalendar() {
        val calendarEvent = viewModelRelay.response()?.let { response ->
            val title = response.displayInfo?.title ?: response.displayInfo?.shortTitle
            // Non-null title parts are joined with spaces, for example primary "X", no prefix and
            // secondary "Y" give "X Y"; the full title is preferred and the short title is the
            // fallback.
            val name = arrayOf(title?.primary, title?.secondaryPrefix, title?.secondary)
                .filterNotNull()
                .joinToString(" ")
            val location = response.actions
                .firstOrNull { it.type == EventTicketsResponse.Action.Type.CALENDAR }
                ?.meta
                ?.location
            // A non-numeric event id becomes -1, and the location comes from the first CALENDAR
            // action's meta, which may be null.
            CalendarEvent(
                response.eventId.toLongOrNull() ?: -1L,
                name,
                location,
                response.schedule,
            )
        }
        if (calendarEvent != null) {
            calendarRouter.getAddEventToCalendarIntent(requireContext(), calendarEvent)?.let {
                startActivity(it)
            }
        }
    }

    internal fun onHelpfulLinkClick(
        action: EventTicketsResponse.Action,
        data: HelpAnalyticsData,
        origin: SupportOrigin,
    ) {
        // Action types with no tracking counterpart map to null and are not tracked.
        val activityType = when (action.type) {
            EventTicketsResponse.Action.Type.CALENDAR -> TsmEnumUserTicketsActionActivityType.CALENDAR
            EventTicketsResponse.Action.Type.DIRECTIONS -> TsmEnumUserTicketsActionActivityType.DIRECTIONS
            EventTicketsResponse.Action.Type.SUPPORT -> TsmEnumUserTicketsActionActivityType.SUPPORT
            EventTicketsResponse.Action.Type.VIEW_PDF -> TsmEnumUserTicketsActionActivityType.VIEW_PDF
            EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES -> TsmEnumUserTicketsActionActivityType.GOOGLE_PAY_PASS
            EventTicketsResponse.Action.Type.RETURN_TICKETS -> TsmEnumUserTicketsActionActivityType.RETURN_TICKETS
            EventTicketsResponse.Action.Type.VENUE_NEXT,
            EventTicketsResponse.Action.Type.ENABLE_NOTIFICATIONS,
            EventTicketsResponse.Action.Type.UNKNOWN,
            null -> null
        }
        if (activityType != null) {
            analytics.track(
                TsmUserTicketsActionClick(activityType, TsmEnumUserTicketsActionItemType.EVENT).apply {
                    event_id = data.id
                }
            )
        }
        // Support clicks are also tracked as help clicks; an origin whose ordinal is beyond 2
        // throws `NoWhenBranchMatchedException` instead of being tracked.
        if (action.type == EventTicketsResponse.Action.Type.SUPPORT) {
            // support origins map to help ui origins by declaration order
            val uiOrigin = when (origin.ordinal) {
                0 -> TsmEnumUserHelpUiOrigin.ACCOUNT_SETTINGS
                1 -> TsmEnumUserHelpUiOrigin.EVENT_TICKETS
                2 -> TsmEnumUserHelpUiOrigin.EVENT_TICKETS_HELP_PILL
                else -> throw NoWhenBranchMatchedException()
            }
            analytics.track(TsmUserHelpClick(uiOrigin))
        }
    }

    /**
     * Waits for the parent's next pre-draw so the transition starts on a frame that already shows
     * the new models; when the view or its parent is missing, the transition is not started here.
     */
    internal fun runPostponedEnterTransition() {
        (view?.parent as? ViewGroup)?.doOnPreDraw {
            startPostponedEnterTransition()
        }
    }

    /**
     * Maps each button category to the tracking enum constant of the same name; since this `when`
     * is an exhaustive expression, a new `UiCategory` constant will not compile until it is mapped
     * here.
     */
    private fun UiCategory.toTsmActionButtonUiCategory(): TsmEnumUserTicketsActionButtonUiCategory =
        when (this) {
            UiCategory.APP -> TsmEnumUserTicketsActionButtonUiCategory.APP
            UiCategory.DIRECTIONS -> TsmEnumUserTicketsActionButtonUiCategory.DIRECTIONS
            UiCategory.EVENT -> TsmEnumUserTicketsActionButtonUiCategory.EVENT
            UiCategory.FOOD -> TsmEnumUserTicketsActionButtonUiCategory.FOOD
            UiCategory.GIVEAWAY -> TsmEnumUserTicketsActionButtonUiCategory.GIVEAWAY
            UiCategory.INTERNAL -> TsmEnumUserTicketsActionButtonUiCategory.INTERNAL
            UiCategory.OTHER -> TsmEnumUserTicketsActionButtonUiCategory.OTHER
            UiCategory.PARKING -> TsmEnumUserTicketsActionButtonUiCategory.PARKING
            UiCategory.POLICY -> TsmEnumUserTicketsActionButtonUiCategory.POLICY
            UiCategory.STM_RENEWAL -> TsmEnumUserTicketsActionButtonUiCategory.STM_RENEWAL
            UiCategory.TICKET -> TsmEnumUserTicketsActionButtonUiCategory.TICKET
            UiCategory.UPSELL_EVENT -> TsmEnumUserTicketsActionButtonUiCategory.UPSELL_EVENT
            UiCategory.UPSELL_FOOD -> TsmEnumUserTicketsActionButtonUiCategory.UPSELL_FOOD
            UiCategory.UPSELL_MERCH -> TsmEnumUserTicketsActionButtonUiCategory.UPSELL_MERCH
            UiCategory.UPSELL_PARKING -> TsmEnumUserTicketsActionButtonUiCategory.UPSELL_PARKING
            UiCategory.UPSELL_STM -> TsmEnumUserTicketsActionButtonUiCategory.UPSELL_STM
            UiCategory.UPSELL_TICKET -> TsmEnumUserTicketsActionButtonUiCategory.UPSELL_TICKET
            UiCategory.VENUE -> TsmEnumUserTicketsActionButtonUiCategory.VENUE
        }

    /**
     * Collects the map widget's state into one value and sends it to the presenter, which renders
     * it through the next view model.
     */
    fun updateMapData(newTransitTimes: TransitTimes? = null) {
        val transitTimes = newTransitTimes ?: mapWidgetController.transitTimes

        // Counts as not settled when no map UI controller exists yet.
        val hasSettled: Boolean = mapWidgetUiController?.hasSettled?.get() ?: false
        val hasRequiredPermissions = mapWidgetController.hasRequiredPermissions()
        val data = EventTicketsViewModel.MapData(
            hasSettled = hasSettled,
            hasPermissions = hasRequiredPermissions,
            transitTimes = transitTimes,
            transitType = mapWidgetController.currentTransitType,
        )
        presenter.setMapData(data)
    }

    override fun showGooglePayPassesError() {
        // A new `Exception` is logged only so that the log carries the call stack.
        logger.e(TAG, "Google Pay Passes error", Exception())
        FragmentUtils.showError(this, R.string.sg_ticket_google_pay_errors)
    }

    companion object {
        private const val TAG = "EventTicketsFragment"

        private const val ARG_EVENT_ID = "event_id"
        private const val ARG_VENUE_ID = "venue_id"
        private const val ARG_EVENT_TICKET_POINTER_DATA = "event_ticket_pointer_data"
        private const val ARG_FOCUSED_WIDGET_ID = "focused_widget_id"
        private const val ARG_DAY_OF_EVENT_ROUTE = "day_of_event_route"

        /**
         * Request code that ties `openGooglePayPasses` to its check in `onActivityResult`.
         */
        private const val REQUEST_CODE_GOOGLE_PAY = 27

        /**
         * Only the event id and pointer data are set here, so the venue, focused-widget and route
         * arguments read in this fragment stay null for instances made this way.
         */
        public fun newInstance(data: MyTicketsEventTicketPointerData): EventTicketsFragment =
            EventTicketsFragment().apply {
                arguments = bundleOf(
                    ARG_EVENT_ID to data.eventId,
                    ARG_EVENT_TICKET_POINTER_DATA to data
                )
            }

        /**
         * Returns the ticket response only when ticket data has loaded; otherwise null. A loaded
         * response of another type makes the `as` cast throw.
         */
        fun BehaviorRelay<EventTicketsViewModel>.response(): EventTicketsResponse? =
            (value?.eventTicketsData as? DayOfEventData.Content<*>)?.response as EventTicketsResponse?
    }

    /**
     * Credit buckets, each with a lookup key; the amounts step by 5 from 0 to 20, and `INVALID`
     * carries no amount.
     */
    enum class TransferForCreditBucket(val key: String, val amount: Int?) {
        ZERO("4ac", 0),
        FIVE("5f2", 5),
        TEN("aa9", 10),
        FIFTEEN("6c6", 15),
        TWENTY("1f4", 20),
        INVALID("", null)
    }

    /**
     * The three kinds of audio input `updateSpotifyData` handles: a new track URL, a play/pause
     * state change and the end of playback.
     */
    sealed class SpotifyAudioChange {
        data class CurrentSongUrlChanged(val newUrl: String, val newTrackNum: Int) : SpotifyAudioChange()

        data class StateChanged(val state: PlayPause.State, val mediaUrl: String?) : SpotifyAudioChange()

        object SongCompleted : SpotifyAudioChange()
    }

    /**
     * Applies one audio change to `mediaPlayer`, then reports the resulting play state and any new
     * track number to the presenter. Player exceptions are logged rather than thrown, so a player
     * in the wrong state leaves the UI reporting whatever state results.
     */
    fun updateSpotifyData(spotify: SpotifyAudioChange) {
        // A duration other than 0 is taken to mean a source is already loaded; `duration` throws
        // `IllegalStateException` in some player states, which is read as no source.
        val isStarting = try {
            mediaPlayer.duration != 0
        } catch (e: IllegalStateException) {
            false
        }
        // A new URL always loads; a state change loads its URL only when no source is loaded yet;
        // completion never loads.
        val mediaUrl = when (spotify) {
            is SpotifyAudioChange.CurrentSongUrlChanged -> spotify.newUrl
            is SpotifyAudioChange.StateChanged -> {
                if (isStarting.not()) {
                    spotify.mediaUrl
                } else {
                    null
                }
            }
            is SpotifyAudioChange.SongCompleted -> null
        }
        val newTrack = when (spotify) {
            is SpotifyAudioChange.CurrentSongUrlChanged -> spotify.newTrackNum
            else -> null
        }
        // Position and duration are read before any reset, and the new-track branch below reports
        // these values.
        val currentPosition = mediaPlayer.currentPosition
        val duration = mediaPlayer.duration

        // Loading a source needs reset first, because `setDataSource` is only allowed in the idle
        // state; `prepare` blocks the calling thread until the source is ready.
        if (mediaUrl != null) {
            try {
                if (mediaPlayer.isPlaying) mediaPlayer.pause()
                mediaPlayer.reset()
                mediaPlayer.setDataSource(mediaUrl)
                mediaPlayer.prepare()
            } catch (e: Exception) {
                Timber.e("Media Player - Tried to set data source on media player in an incorrect state")
            }
        }

        try {
            when (spotify) {
                is SpotifyAudioChange.StateChanged -> {
                    when (spotify.state) {
                        PlayPause.State.READY_TO_PLAY -> {
                            mediaPlayer.pause()
                        }
                        PlayPause.State.PAUSED -> {
                            mediaPlayer.pause()
                        }
                        PlayPause.State.PLAYING -> {
                            mediaPlayer.start()
                        }
                        PlayPause.State.REWIND_TO_START -> {
                            // Seeks back only when no new source was just loaded, because a
                            // freshly prepared source already starts at 0.
                            if (mediaUrl == null) {
                                mediaPlayer.seekTo(0)
                            }
                        }
                        else -> {
                            mediaPlayer.pause()
                        }
                    }
                }
                else -> Unit
            }
        } catch (e: Exception) {
            Timber.e("Media Player Invalid State - Tried to Pause or Start the media player in an incorrect state")
        }

        // Set again on each call; completion feeds `SongCompleted` back into this method, which
        // reports the default play/pause state.
        mediaPlayer.setOnCompletionListener {
            updateSpotifyData(SpotifyAudioChange.SongCompleted)
        }

        val newState = when (spotify) {
            is SpotifyAudioChange.SongCompleted -> InteropSpotifyWidgetView.DEFAULT_PLAY_PAUSE_STATE
            is SpotifyAudioChange.StateChanged -> {
                // Read after the state was applied, for example duration 30000 ms and position
                // 12000 ms give remaining 18000 ms.
                val remaining = mediaPlayer.duration - mediaPlayer.currentPosition
                PlayPause(
                    position = mediaPlayer.currentPosition,
                    remaining = remaining,
                    state = spotify.state,
                )
            }
            is SpotifyAudioChange.CurrentSongUrlChanged -> {
                PlayPause(
                    position = currentPosition,
                    remaining = duration,
                    state = PlayPause.State.REWIND_TO_START,
                )
            }
        }
        // The new track number is non-null only for a URL change.
        presenter.updateSpotifyData(
            spotifyState = newState,
            newTrack = newTrack,
        )
    }

    /**
     * Both prompt buttons first store the dismissed flag and have the presenter refresh its
     * notification status, so the prompt does not return, and then track the choice with the
     * status derived from `mlbAccountLinkingData`.
     */
    private fun onCloseNotificationPermissionPress() {
        notificationPermissionPromptPersistence.setPromptDismissedFlag()
        presenter.updateNotificationStatus()
        eventTicketsAnalytics.trackNotificationPermissionDismissed(
            mlbLinkedStatusAnalytics = MlbAccountLinking.toMlbLinkedStatusAnalyticsSafe(
                mlbAccountLinkingData = mlbAccountLinkingData,
            ).value,
        )
    }

    private fun onEnableNotificationPermissionPress() {
        notificationPermissionPromptPersistence.setPromptDismissedFlag()
        presenter.updateNotificationStatus()
        // The request's result is ignored by its launcher, so granting or denying changes nothing
        // further here.
        requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        eventTicketsAnalytics.trackNotificationPermissionEnabled(
            mlbLinkedStatusAnalytics = MlbAccountLinking.toMlbLinkedStatusAnalyticsSafe(
                mlbAccountLinkingData = mlbAccountLinkingData,
            ).value,
        )
    }

    /**
     * The floating buttons route their bottom-bar request to the presenter through this method.
     */
    private fun openBottomBar() {
        presenter.openBottomBar()
    }
}
