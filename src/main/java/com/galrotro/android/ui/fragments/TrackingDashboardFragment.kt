/*
 * Shows the tracked venues, events and performers stored in the local tracking database as a
 * Compose list hosted inside a view-based fragment. loadEvents builds one single-snapshot query
 * per kind and passes each to subscribeToData, which waits until the fragment is unpaused, runs
 * the query on the io scheduler and delivers it on the main thread under a per-kind state holder.
 * The result callbacks refill the backing lists and loading flags, and syncData copies them into
 * uiModel, which the Compose content reads. Loads start on first layout, after each sync
 * completion, on auth updates while logged in, and from one list callback; onStart forces a sync.
 * When logged out, the not-logged-in layout is shown and the app bar is faded out.
 */
package com.galrotro.android.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.galrotro.android.R
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.ReviewPromptSurface
import com.galrotro.android.contract.RumScreen
import com.galrotro.android.contract.RumViewName
import com.galrotro.android.dagger.injectors.TrackingFragmentInjector
import com.galrotro.android.databinding.FragmentTrackingDashboardBinding
import com.galrotro.android.db.tracking.TrackingDatabase
import com.galrotro.android.navigation.BottomNavigationScreen
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.binder.bind
import com.galrotro.android.rx.binder.pause_state.getPauseStateCallbackRegistry
import com.galrotro.android.rx.binder.pause_state.paused
import com.galrotro.android.rx.binder.pause_state.toPauseStateObservable2
import com.galrotro.android.rx.binder.rebind
import com.galrotro.android.rx.modular2.CompletedActionModule
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.tracking.TrackingSyncController
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.views.tracking.compose.TrackingDashboardCallbacks
import com.galrotro.android.ui.views.tracking.compose.TrackingDashboardCardMapper
import com.galrotro.android.ui.views.tracking.compose.TrackingDashboardList
import com.galrotro.android.ui.views.tracking.compose.TrackingDashboardUiModel
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.android.utilities.setUpScreenViewTracker
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.TrackedPerformer
import com.galrotro.api.model.TrackedVenue
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.domain.view.extensions.uniquePageViewIdentifier
import com.galrotro.navigation.utils.ActivitySafeNavigator
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.java.tracker.TsmTrackingDashboardShow
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import java.util.ArrayList
import javax.inject.Inject

class TrackingDashboardFragment :
  TopFragment<TrackingDashboardFragment.State, TrackingFragmentInjector>(),
  ReviewPromptSurface,
  RumScreen {

  override val rumViewName: RumViewName = RumViewName.TRACKING

  internal val pageViewId by uniquePageViewIdentifier()
  lateinit var binding: FragmentTrackingDashboardBinding
  @Inject lateinit var priceHelper: PriceDisplayHelper
  /**
   * Not injected: it is built in onAfterCreateView because it needs the fragment's context.
   */
  internal lateinit var cardMapper: TrackingDashboardCardMapper
  @Inject lateinit var authController: AuthController
  @Inject lateinit var trackingSyncController: TrackingSyncController
  @Inject lateinit var rxSchedulerFactory: RxSchedulerFactory2
  @Inject lateinit var rxBinder: RxBinder2
  @Inject lateinit var db: TrackingDatabase
  @Inject lateinit var navigator: ActivitySafeNavigator
  @Inject lateinit var eventDateFormatter: EventDateFormatter.Impl
  @Inject lateinit var composeCoroutineScope: CoroutineScope
  @Inject lateinit var resourcesHelper: ResourcesHelper

  /**
   * The Compose content reads uiModel.value, so each new model assigned by syncData is what the
   * list redraws from; it starts empty with nothing loading.
   */
  internal val uiModel = mutableStateOf(
    TrackingDashboardUiModel(
      venues = emptyList(),
      venuesLoading = false,
      events = emptyList(),
      eventsLoading = false,
      performers = emptyList(),
      performersLoading = false,
    )
  )
  /**
   * Used both as the event grid's column count and to cap how many events loadEvents keeps; with
   * the initial 2, the cap is 2 / 2 * 3 = 3.
   */
  internal val spanCountState = mutableIntStateOf(2)
  /**
   * Bottom system-bar inset in pixels, written by the root insets listener and turned into list
   * bottom padding.
   */
  internal val bottomInsetPxState = mutableIntStateOf(0)
  /**
   * Created in onAfterCreateView; onSaveInstanceState checks isInitialized because saving can
   * happen before then.
   */
  internal lateinit var listState: LazyListState
  internal lateinit var callbacks: TrackingDashboardCallbacks
  /**
   * Mutable backing lists, replaced whole by each query result; syncData passes copies to the
   * model, not these instances.
   */
  internal val venues = ArrayList<TrackedVenue>()
  internal val events = ArrayList<TrackedEvent>()
  internal val performers = ArrayList<TrackedPerformer>()
  /**
   * Set true when a query subscription starts and back to false on data, completion or the end of
   * a rebound stream.
   */
  internal var loadingVenues = false
  internal var loadingEvents = false
  internal var loadingPerformers = false
  internal var venueCarouselTouched = false

  /**
   * authUser starts null; each holder identifies one of the three query bindings so it can be
   * found again on restoration.
   */
  override fun createInitialState() = State(
    authUser = null,
    stateVenues = RxBinder2.StateCallbackIdHolder(),
    stateEvents = RxBinder2.StateCallbackIdHolder(),
    statePerformers = RxBinder2.StateCallbackIdHolder(),
  )

  override fun injectSelf(injector: TrackingFragmentInjector) {
    injector.inject(this)
  }

  /**
   * Stops the refresh spinner first, so every path, including the logged-out return, ends a
   * pull-to-refresh.
   */
  internal fun loadEvents() {
    binding.swipeRefresh.isRefreshing = false

    // Logged-out users get the not-logged-in layout and a hidden app bar, and no queries are
    // started.
    if (!authController.isLoggedIn) {
      binding.multiStateView.transitionTo(R.layout.msv_content_state_tracking_dashboard_not_logged_in)
      // Hide the app bar
      ViewCompat.animate(binding.layoutAppBar).alpha(0.0f).withLayer().start()
      return
    }

    // The reset listener also sets the app bar alpha to 1 at once; the animation below covers the
    // case where it is already at content.
    binding.multiStateView.resetToContent()
    // Show the app bar again
    ViewCompat.animate(binding.layoutAppBar).alpha(1.0f).withLayer().start()

    // take(1) reduces the database stream to one snapshot, which collect gathers into a single
    // list; an empty table yields one empty list.
    val trackedVenuesQuery = db.getTrackedVenues()
      .take(1)
      .flatMapIterable { it }
      .collect({ mutableListOf<TrackedVenue>() }, { result, trackedVenue -> result.add(trackedVenue) })
      .map { it as List<TrackedVenue> }
      .toObservable()

    // Same snapshot pattern, then the list is re-emitted item by item and cut to spanCount / 2 * 3
    // events. Integer division means 2 or 3 columns both keep 3 events and 4 columns keep 6; a
    // shorter list passes through whole.
    val trackedEventsQuery = db.getTrackedEvents()
      .take(1)
      .flatMap { list -> Observable.fromIterable(list) }
      .collect(
        { mutableListOf<TrackedEvent>() },
        { result, trackedEvent -> result.add(trackedEvent) },
      )
      .map { it as List<TrackedEvent> }
      .flatMapObservable { trackedEvents -> Observable.fromIterable(trackedEvents) }
      // only as many events as the grid shows
      .take((spanCountState.intValue / 2 * 3).toLong())
      .toList()
      .toObservable()

    val trackedPerformersQuery = db.getTrackedPerformers()
      .take(1)
      .flatMapIterable { it }
      .collect({ mutableListOf<TrackedPerformer>() }, { result, trackedPerformer -> result.add(trackedPerformer) })
      .map { it as List<TrackedPerformer> }
      .toObservable()

    // The three subscriptions run independently and in no fixed order; each updates only its own
    // list and flag, then republishes everything through syncData.
    subscribeToData(
      query = trackedVenuesQuery,
      stateId = fragmentState.stateVenues,
      onData = {
        loadingVenues = false
        this.venues.apply {
          // Clearing before adding replaces the previous snapshot, so repeated loads never
          // duplicate entries.
          clear()
          addAll(it)
        }
        syncData()
      },
      onLoading = {
        loadingVenues = true
        syncData()
      },
      onComplete = {
        loadingVenues = false
        syncData()
      },
    )

    subscribeToData(
      query = trackedEventsQuery,
      stateId = fragmentState.stateEvents,
      onData = {
        loadingEvents = false
        this.events.apply {
          clear()
          addAll(it)
        }
        syncData()
      },
      onLoading = {
        loadingEvents = true
        syncData()
      },
      onComplete = {
        loadingEvents = false
        syncData()
      },
    )

    subscribeToData(
      query = trackedPerformersQuery,
      stateId = fragmentState.statePerformers,
      onData = {
        loadingPerformers = false
        this.performers.apply {
          clear()
          addAll(it)
        }
        syncData()
      },
      onLoading = {
        loadingPerformers = true
        syncData()
      },
      onComplete = {
        loadingPerformers = false
        syncData()
      },
    )
  }

  override fun onAfterCreateView(
    savedInstanceState: BaseGalroTroFragment.FragmentCreationState,
    bundle: Bundle?
  ) {
    // A fresh list state is made for every view; the saved index and offset are restored through a
    // coroutine because scrollToItem suspends.
    listState = LazyListState()
    val scrollIndex = bundle?.getInt(KEY_SCROLL_INDEX) ?: 0
    val scrollOffset = bundle?.getInt(KEY_SCROLL_OFFSET) ?: 0
    // Zero index and zero offset is already the starting position, so no scroll is launched for
    // it.
    if (scrollIndex > 0 || scrollOffset > 0) {
      viewLifecycleOwner.lifecycleScope.launch {
        listState.scrollToItem(
          index = scrollIndex,
          scrollOffset = scrollOffset,
        )
      }
    }

    // Records the bottom system-bar inset for the Compose padding and returns the insets
    // unchanged.
    ViewCompat.setOnApplyWindowInsetsListener(binding.rootView) { _, insets ->
      bottomInsetPxState.intValue = insets.getInsets(
        WindowInsetsCompat.Type.systemBars(),
      ).bottom

      insets
    }
    // Captured once so each inset pass adds to the layout's own top padding instead of to the
    // previous result: base 8px plus a 24px bar gives 32px every time, not 56px.
    val appBarPaddingTop = binding.layoutAppBar.paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(binding.layoutAppBar) { view, insets ->
      view.updatePadding(top = appBarPaddingTop + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
      insets
    }
    ViewCompat.setOnApplyWindowInsetsListener(binding.rootBottomNavigation) { view, insets ->
      view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
      insets
    }
    binding.viewHeader.setData(getString(R.string.nav_title_tracking))

    binding.multiStateView.setResetToContentListener { binding.layoutAppBar.alpha = 1.0f }

    // Pull-to-refresh is disabled while the not-logged-in layout is in front; the subscription
    // ends with the view lifecycle.
    binding.multiStateView
      .viewAtFrontLayoutResIdRelay
      .observeOn(rxSchedulerFactory.main())
      .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
      .subscribe { layoutId ->
        val isNotLoggedIn = layoutId == R.layout.msv_content_state_tracking_dashboard_not_logged_in

        binding.swipeRefresh.isEnabled = !isNotLoggedIn
      }

    // A click on the not-logged-in layout opens the auth destination with the Tracking origin.
    binding.multiStateView.warmUp(R.layout.msv_content_state_tracking_dashboard_not_logged_in) {
      setOnClickListener { view ->
        navigator.navigate(AuthNavDestination.newInstance(AuthNavDestination.Origin.Tracking))
      }
    }

    cardMapper = TrackingDashboardCardMapper(requireContext(), eventDateFormatter, priceHelper)

    // Positional callbacks: the first, third and fifth only republish via syncData, the second
    // marks the venue carousel as touched, the fourth forces a sync and the sixth reloads through
    // loadEvents.
    callbacks = TrackingDashboardCallbacks(
      { _, _ -> syncData() },
      { venueCarouselTouched = true },
      { _ -> syncData() },
      { trackingSyncController.forceSync() },
      { _ -> syncData() },
      { loadEvents() },
    )
    // Reads three snapshot states, so a new uiModel, a column-count change or a new inset
    // recomposes the list. Padding example: a 48px inset at density 2 is 24dp, plus 72dp, giving
    // 96dp.
    binding.composeList.setContent {
      TrackingDashboardList(
        model = uiModel.value,
        eventGridColumnCount = spanCountState.intValue,
        mapper = cardMapper,
        callbacks = callbacks,
        contentBottomPadding = with(LocalDensity.current) { bottomInsetPxState.intValue.toDp() } + 72.dp,
        lazyListState = listState,
        onVenueCarouselTouch = { venueCarouselTouched = true },
      )
    }

    // The app bar gets 4dp of elevation, in pixels, whenever the list is scrolled away from its
    // top and none at the top; snapshotFlow emits only when that flag changes.
    val elevationPx = ViewUtils.dpToPx(4.0f, requireContext())
    viewLifecycleOwner.lifecycleScope.launch {
      snapshotFlow { listState.canScrollBackward }
        .collect { canScrollBackward ->
          binding.layoutAppBar.elevation = if (canScrollBackward) elevationPx else 0f
        }
    }

    // Load once the view has been laid out for the first time.
    val multiStateView = binding.multiStateView
    // The listener removes itself on its first call, so this path triggers loadEvents exactly once
    // per view, after the first layout.
    multiStateView.viewTreeObserver.addOnGlobalLayoutListener(
      object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          multiStateView.viewTreeObserver.removeOnGlobalLayoutListener(this)
          loadEvents()
        }
      },
    )

    // A pull only forces a sync; the list is reloaded when syncCompletionRelay emits, and
    // loadEvents then stops the spinner.
    binding.swipeRefresh.setListener {
      trackingSyncController.forceSync()
    }

    // Lets the swipe gesture start only when the Compose list cannot scroll further back, i.e. it
    // is at the top.
    binding.swipeRefresh.setOnChildScrollUpCallback { _, _ ->
      listState.canScrollBackward
    }

    binding.rootBottomNavigation.syncData(
      /* currentScreen = */ BottomNavigationScreen.TRACKING,
      /* intent = */ arguments,
      /* lifecycle = */ lifecycle,
    )
    // Reselecting the current tab animates the list back to its first item.
    binding.rootBottomNavigation.setNavigationItemReselectedListener {
      composeCoroutineScope.launch { listState.animateScrollToItem(0) }
    }

    // Only RESTORATION needs work here; REVIVAL and INITIAL fall through with nothing to do.
    when (savedInstanceState) {
      BaseGalroTroFragment.FragmentCreationState.REVIVAL -> {
      }
      BaseGalroTroFragment.FragmentCreationState.INITIAL -> {
      }
      // Reattaches to the streams bound under the saved holders; each item only republishes the
      // current lists, and the loading flag is cleared however the stream ends.
      BaseGalroTroFragment.FragmentCreationState.RESTORATION -> {
        rxBinder.rebind(this, fragmentState.stateVenues)
          .doFinally { loadingVenues = false }
          .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
          .subscribe(
            GalroTroSubscriber2.builder(TAG, logger).onNext { syncData() }.build(),
          )

        rxBinder.rebind(this, fragmentState.stateEvents)
          .doFinally { loadingEvents = false }
          .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
          .subscribe(
            GalroTroSubscriber2.builder(TAG, logger).onNext { syncData() }.build(),
          )

        rxBinder.rebind(this, fragmentState.statePerformers)
          .doFinally { loadingPerformers = false }
          .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
          .subscribe(
            GalroTroSubscriber2.builder(TAG, logger).onNext { syncData() }.build(),
          )
      }
    }
  }

  override fun onCreate() {
    // Tracks the dashboard-shown analytics event through the screen-view tracker.
    setUpScreenViewTracker { analytics.track(TsmTrackingDashboardShow()) }
  }

  /**
   * Assigns binding, which every other method that touches views relies on.
   */
  override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return FragmentTrackingDashboardBinding
      .inflate(
        inflater,
        container,
        false,
      )
      .also { binding = it }
      .root
  }

  override fun onStart() {
    super.onStart()

    // Every start asks for a fresh sync; its completion reaches loadEvents through
    // syncCompletionRelay.
    trackingSyncController.forceSync()
  }

  override fun onResume() {
    super.onResume()

    // Subscribed in onResume with a lifecycle scope provider, so AutoDispose ends these
    // subscriptions at the matching pause.
    authController.authUserUpdates()
      .observeOn(rxSchedulerFactory.main())
      .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
      .subscribe(
        {
          // Only logged-in updates reload; the logged-out view is applied by the check at the end
          // of onResume.
          if (authController.isLoggedIn) {
            loadEvents()
          }
        },
        crashReporter::crash,
      )

    // começar a observar mudanças no tracking
    trackingSyncController.syncCompletionRelay
      .observeOn(rxSchedulerFactory.main())
      .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
      .subscribe { loadEvents() }

    // Reapplies the logged-out layout and hidden app bar on every resume.
    if (!authController.isLoggedIn) {
      binding.multiStateView.transitionTo(R.layout.msv_content_state_tracking_dashboard_not_logged_in)
      ViewCompat.animate(binding.layoutAppBar).alpha(0.0f).withLayer().start()
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Without the guard, reading an uninitialized lateinit would throw if state is saved before a
    // view was created.
    if (this::listState.isInitialized) {
      outState.putInt(KEY_SCROLL_INDEX, listState.firstVisibleItemIndex)
      outState.putInt(KEY_SCROLL_OFFSET, listState.firstVisibleItemScrollOffset)
    }
  }

  /**
   * Gates a query on the pause state, runs it on io, and delivers onLoading at subscription start,
   * onData per item and onComplete at the end, all on the main thread.
   */
  private fun <T> subscribeToData(
    query: Observable<T>,
    stateId: RxBinder2.StateCallbackIdHolder,
    onLoading: () -> Unit,
    onData: (T) -> Unit,
    onComplete: () -> Unit,
  ) {
    // flatMap subscribes to this source only once the pause gate opens, so the query does not run
    // while the fragment is paused.
    val source = query.subscribeOn(rxSchedulerFactory.io())
    // Hold the subscription back until the fragment is no longer paused.
    val pauseStateCallbackRegistry = getPauseStateCallbackRegistry()
    val builder = GalroTroSubscriber2.builder(TAG, logger)
    builder.onStart(onLoading)
    // The builder is untyped, so the typed callback is cast; T is erased at run time and items
    // reach it unchanged.
    @Suppress("UNCHECKED_CAST")
    builder.onNext(onData as (Any) -> Unit)
    builder.modules.add(CompletedActionModule<Any> { onComplete() })

    // filter plus take(1) opens the gate at the first unpaused signal and runs the query once.
    // rxBinder.bind ties it to stateId for later rebind, and doFinally republishes the model
    // however the stream ends, including disposal.
    pauseStateCallbackRegistry.toPauseStateObservable2().paused()
      .filter { isPaused -> !isPaused }
      .map { Unit }
      .take(1)
      .flatMap { source }
      .observeOn(rxSchedulerFactory.main())
      .unsubscribeOn(rxSchedulerFactory.main())
      .compose(rxBinder.bind(this, stateId))
      .doFinally { syncData() }
      .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
      .subscribe(builder.build())
  }

  /**
   * Copies every list into a new ArrayList and builds a new model, so Compose gets a snapshot that
   * later clear/addAll calls cannot change.
   */
  internal fun syncData() {
    uiModel.value = TrackingDashboardUiModel(
      venues = ArrayList(venues),
      venuesLoading = loadingVenues,
      events = ArrayList(events),
      eventsLoading = loadingEvents,
      performers = ArrayList(performers),
      performersLoading = loadingPerformers,
    )
  }

  /**
   * Parcelable so the holders survive saved state, letting RESTORATION rebind the same three
   * streams.
   */
  @Parcelize
  data class State(
    val authUser: AuthUser?,
    val stateVenues: RxBinder2.StateCallbackIdHolder,
    val stateEvents: RxBinder2.StateCallbackIdHolder,
    val statePerformers: RxBinder2.StateCallbackIdHolder,
  ) : Parcelable

  /**
   * The scroll keys are written in onSaveInstanceState and read back in onAfterCreateView.
   */
  internal companion object {
    private const val TAG = "TrackingDashboardFragment"
    private const val KEY_SCROLL_INDEX = "scroll_index"
    private const val KEY_SCROLL_OFFSET = "scroll_offset"
  }

}
