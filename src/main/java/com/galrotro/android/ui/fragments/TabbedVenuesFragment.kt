/*
 * Shows the signed-in user's tracked venues in a RecyclerView inside a MultiStateView, and fetches
 * each venue's upcoming events separately. onResume subscribes to sync completions and auth user
 * updates, and both call loadVenues. loadVenues reads the tracked venues once from the tracking
 * database and hands them to venuesWithEventsObserver. That observer replaces the shared
 * trackedVenuesWithEvents list, attaches the adapter and starts loadTenUpcomingEventsForEachVenue.
 * Adapter callbacks for event tracking and venue untracking update that same list in place and log
 * analytics; auth failures lead to logout and other failures to a retry snackbar.
 * updateContentState picks the content, empty or signed-out view from the login status and the
 * list size.
 */
package com.galrotro.android.ui.fragments

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Option
import com.google.android.material.snackbar.Snackbar
import com.meetme.android.multistateview.MultiStateView
import com.galrotro.android.R
import com.galrotro.android.adapters.VenuesAdapter
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.ReviewPromptSurface
import com.galrotro.android.dagger.injectors.TabbedVenuesFragmentInjector
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.databinding.FragmentTabbedVenuesBinding
import com.galrotro.android.rx.binder.RxBinder2.StateCallbackIdHolder
import com.galrotro.android.rx.binder.pause_state.getPauseStateCallbackRegistry
import com.galrotro.android.rx.binder.rebind
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.observer.AuthErrorCompletableObserver
import com.galrotro.android.tracking.TrackedEvents
import com.galrotro.android.tracking.TrackedVenues
import com.galrotro.android.tracking.TrackingSyncController
import com.galrotro.android.ui.adapter.recycler.decoration.DividerItemDecoration
import com.galrotro.android.ui.drawable.PulsingHeartDrawable
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.views.SimpleStateViewProvider
import com.galrotro.android.ui.views.model.venue.VenueWithEventsViewModel
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.EventPreferenceType
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.TrackedVenue
import com.galrotro.api.model.response.PaginatedEventsResponse
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.hasImage
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.TsmEnumUserEventUiOrigin
import com.galrotro.java.tracker.TsmEnumUserVenueUiOrigin
import com.galrotro.java.tracker.TsmTrackingVenuesShow
import com.galrotro.java.tracker.TsmUserEventTrack
import com.galrotro.java.tracker.TsmUserEventUntrack
import com.galrotro.java.tracker.TsmUserVenueTrack
import com.galrotro.java.tracker.TsmUserVenueUntrack
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.CompletableObserver
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.util.Objects
import javax.inject.Inject

/**
 * Fragment for the venues tab; it also acts as a ReviewPromptSurface, and its saved state is
 * TabbedVenuesFragmentState.
 */
class TabbedVenuesFragment : TabbedEntityFragment<TabbedVenuesFragment.TabbedVenuesFragmentState, TabbedVenuesFragmentInjector>(), ReviewPromptSurface {

  /**
   * Set at the end of onCreateCustomView and cleared in onDestroyView; every use with !! assumes
   * the view still exists.
   */
  private var _binding: FragmentTabbedVenuesBinding? = null

  // Set by TabbedVenuesFragment_ViewBinding.
  @JvmField
  var multiStateView: com.meetme.android.multistateview.MultiStateView? = null

  @JvmField
  var venuesList: android.support.v7.widget.RecyclerView? = null
  /**
   * Cached so repeated load failures reuse one indefinite snackbar instead of stacking new ones.
   */
  private var errorSnackbar: Snackbar? = null

  /**
   * Screen-view analytics action for this tab.
   */
  override fun getTabbedScreenViewAction() = TsmTrackingVenuesShow()

  /**
   * Assigned in onCreateCustomView and backed directly by trackedVenuesWithEvents, so every change
   * to that list needs a matching notify call on this adapter.
   */
  lateinit var adapter: VenuesAdapter
  @Inject lateinit var authController: AuthController
  @Inject lateinit var authLogoutController: AuthLogoutController
  @Inject lateinit var resourcesHelper: ResourcesHelper
  @Inject lateinit var galroTroApiV2: GalroTroApiV2
  @Inject lateinit var trackedEvents: TrackedEvents
  @Inject lateinit var trackedVenues: TrackedVenues
  @Inject lateinit var trackingSyncController: TrackingSyncController

  /**
   * The single list behind the adapter: venue loads, event loads, untrack, undo and
   * updateContentState all read or change it on the main thread.
   */
  private val trackedVenuesWithEvents = ArrayList<VenueWithEventsViewModel>()

  /**
   * Every call goes through a safe call, so while it is null, the add-button and login callbacks
   * are simply skipped.
   */
  var listener: TabbedVenuesListener? = null

  /**
   * Adapter callbacks; each starts a Completable that AutoDispose ties to this fragment's
   * lifecycle, so a result arriving after disposal is dropped.
   */
  val delegate = object : VenuesAdapter.Delegate {
    override fun onEventTracked(event: Event, isTracking: Boolean) {
      // true maps to LIKE and false to UNLIKE; the observer gets the same flag and event so it can
      // mark the row once the change has completed.
      trackedEvents.changeEventTracking(TrackedEvent(event, isTracking), if (isTracking) EventPreferenceType.LIKE else EventPreferenceType.UNLIKE)
        .observeOn(rxSchedulerFactory.main())
        .subscribeOn(rxSchedulerFactory.io())
        .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this@TabbedVenuesFragment)))
        .subscribe(getEventTrackingObserver(isTracking, event))
    }

    override fun onVenueUntracked(trackedVenue: VenueWithEventsViewModel) {
      // Untracks by venue id, while the observer receives the whole TrackedVenue so it can find
      // the row by equality and re-track it on undo.
      trackedVenues.untrackVenue(trackedVenue.trackedVenue.venue.id)
        .subscribeOn(rxSchedulerFactory.io())
        .observeOn(rxSchedulerFactory.main())
        .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this@TabbedVenuesFragment)))
        .subscribe(getVenueUntrackedObserver(trackedVenue.trackedVenue))
    }
  }

  override fun injectSelf(injector: TabbedVenuesFragmentInjector) = injector.inject(this)

  /**
   * Starts with no user, so the first auth emission is compared against null, and with fresh
   * callback holders for the two fetches.
   */
  override fun createInitialState() = TabbedVenuesFragmentState(
    user = null,
    venueFetchCallbackHolder = StateCallbackIdHolder(),
    upcomingEventsFetchCallbackHolder = StateCallbackIdHolder(),
  )

  /**
   * Builds the binding, registers the two custom states, sets up the list and returns the
   * MultiStateView as the fragment's root view.
   */
  override fun onCreateCustomView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
    val binding = FragmentTabbedVenuesBinding.inflate(layoutInflater, parent, false)

    binding.multiStateView.registerStateViewProvider(
      CONTENT_STATE_SIGNED_OUT,
      object : MultiStateView.StateViewProvider<View> {
        // The signed-out state is a Compose empty state whose button asks the listener to start
        // the login.
        override fun onCreateStateView(context: Context, parent: MultiStateView, state: Int): View = SgComposeView(context).apply {
          setContent {
            EmptyState(
              title = stringResource(id = R.string.empty_tabbed_venues_title),
              description = stringResource(id = R.string.empty_tabbed_venues_hint),
              image = painterResource(id = R.drawable.ic_empty_venues),
              action = { this@TabbedVenuesFragment.listener?.onLoginClicked() },
              actionText = stringResource(id = R.string.empty_tabbed_venues_action),
              modifier = Modifier
                .padding(horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin),
            )
          }
        }

        override fun onBeforeViewShown(state: Int, view: View) {}
      },
    )

    binding.multiStateView.registerStateViewProvider(
      CONTENT_STATE_NO_TRACKED_VENUES,
      object : SimpleStateViewProvider(R.layout.msv_content_state_tabbed_venues_no_tracked_venues) {
        override fun onBeforeViewShown(state: Int, view: View) {
          // The layout must contain no_tracked_venues_icon, or !! throws; a new pulsing heart
          // drawable is set each time this state is shown.
          val icon: ImageView = view.findViewById<ImageView>(R.id.no_tracked_venues_icon)!!
          icon.setImageDrawable(PulsingHeartDrawable(Objects.requireNonNull(view.context)))
        }
      },
    )

    // Used as the divider's left bound so separators line up with the content margin instead of
    // the screen edge.
    val horizontalMargin = resourcesHelper.getDimensionPixelSize(R.dimen.sg_content_horizontal_margin)
    val layoutManager = LinearLayoutManager(context)

    binding.venuesList.layoutManager = layoutManager
    // The list only gets its adapter once the tracked venues have been loaded
    adapter = VenuesAdapter(trackedVenuesWithEvents).apply {
      this.delegate = this@TabbedVenuesFragment.delegate
      // Stable ids let RecyclerView keep row identity across the notifyDataSetChanged done on each
      // reload.
      setHasStableIds(true)
    }

    val dividerItemDecoration = DividerItemDecoration.Builder().dividerItemDecoration
    dividerItemDecoration.separatorVertical = resourcesHelper.getDrawable(R.drawable.sg_divider_horizontal)
    dividerItemDecoration.boundsVertical.set(horizontalMargin, 0, 0, 0)
    // Throws IllegalStateException if the divider drawable resolved to null, before the decoration
    // is added to the list.
    checkNotNull(dividerItemDecoration.separatorVertical) {
      "Either separatorHorizontal or separatorVertical must not be null"
    }
    binding.venuesList.addItemDecoration(dividerItemDecoration)

    // Only the bottom padding follows the navigation bar inset; the insets are returned unconsumed
    // so other listeners still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(binding.venuesList) { view, windowInsets ->
      // Keep the last rows clear of the navigation bar
      val insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
      view.updatePadding(bottom = insets.bottom)
      windowInsets
    }
    binding.venuesList.addOnScrollListener(
      object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          super.onScrolled(recyclerView, dx, dy)

          // Scrolling up (dy < 0) shows the add button and scrolling down hides it; dy == 0, as in
          // layout passes, leaves it unchanged.
          when {
            dy < 0 -> listener?.showAdd()
            dy > 0 -> listener?.hideAdd()
          }
        }
      },
    )

    // Stored only after full setup, so setContentState and the observers see a complete binding.
    _binding = binding
    return binding.multiStateView
  }

  /**
   * Drops the listener and the binding with the view, so later callbacks either skip the listener
   * or need a new view.
   */
  override fun onDestroyView() {
    listener = null
    _binding = null
    // The cached snackbar belongs to the destroyed view, so a new one is built for the next view.
    errorSnackbar = null
    super.onDestroyView()
  }

  /**
   * AutoDispose ends these subscriptions at the lifecycle event matching resume, so they are set
   * up again on every resume.
   */
  override fun onResume() {
    super.onResume()

    // Each completed tracking sync reloads the venues from the database.
    trackingSyncController.syncCompletionRelay
      .observeOn(rxSchedulerFactory.main())
      .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
      .subscribe { loadVenues() }

    authController.authUserUpdates()
      .observeOn(rxSchedulerFactory.main())
      .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
      .subscribe(
        GalroTroSubscriber2.builder<Option<AuthUser>>(TAG, logger)
          .onNext { user ->
            if (user.orNull() != fragmentState.user || trackedVenuesWithEvents.isEmpty()) {
              // Reached when the emitted user differs from the stored one or nothing is loaded
              // yet. For example, resuming with the same user and three venues loaded skips the
              // reload, while an empty list forces one.
              fragmentState.user = user.orNull()
              loadVenues()
            }
          }
          .build(),
      )

    // Reattaches the observers to any fetch still registered under the stored holder ids; the
    // casts are needed because the binder returns an untyped Observable.
    @Suppress("UNCHECKED_CAST")
    (rxBinder.rebind(this, fragmentState.venueFetchCallbackHolder) as Observable<List<VenueWithEventsViewModel>>).subscribe(venuesWithEventsObserver)

    @Suppress("UNCHECKED_CAST")
    (rxBinder.rebind(this, fragmentState.upcomingEventsFetchCallbackHolder) as Observable<VenueWithEventsViewModel>).subscribe(tenUpcomingEventsObserver)
  }

  override fun onStart() {
    super.onStart()

    analytics.logScreen("My Venues View")
  }

  /**
   * Requires a live view: after onDestroyView, _binding is null and !! throws.
   */
  internal fun setContentState(state: Int) {
    val binding = _binding!!

    binding.multiStateView.setContentState(state)
  }

  /**
   * The getter builds a new subscriber on each access. It shows the loading state on start,
   * replaces the list only while the fragment is added, logs errors and ends with
   * updateContentState.
   */
  val venuesWithEventsObserver: GalroTroSubscriber2<List<VenueWithEventsViewModel>>
    get() = GalroTroSubscriber2.builder<List<VenueWithEventsViewModel>>(TAG, logger)
      .onStart { setContentState(CONTENT_STATE_LOADING) }
      .onNext { venues ->
        if (isAdded) {
          // Clear, add and sort replace the whole list, so the rows follow COMPARATOR_VENUE rather
          // than database order.
          trackedVenuesWithEvents.clear()
          trackedVenuesWithEvents.addAll(venues)
          trackedVenuesWithEvents.sortWith(VenueWithEventsViewModel.COMPARATOR_VENUE)

          // A full refresh is used because every row may have changed.
          adapter.notifyDataSetChanged()

          val binding = _binding!!

          // The adapter is attached only on the first successful load; later loads reuse it.
          if (binding.venuesList.adapter == null) {
            binding.venuesList.adapter = adapter
          }

          // Fetches events only for venues whose upcoming events are still empty.
          loadTenUpcomingEventsForEachVenue()
        }
      }
      // onError configures the builder in place and returns nothing, so it runs inside apply.
      .apply {
        // Failures reading or mapping the tracked venues are logged under TAG.
        onError(
          {
            logger.e(
              TAG,
              "Error getting/processing tracked venues with events from DB",
              it,
            )
          },
          true,
        )
      }
      .onEnd { updateContentState() }
      .build()

  /**
   * Only failures matter here: an auth error logs the user out, and any other error shows the
   * retry snackbar. Emissions and completion are ignored.
   */
  private val tenUpcomingEventsObserver: Observer<VenueWithEventsViewModel>
    get() = object : AuthErrorCompletableObserver(), Observer<VenueWithEventsViewModel> {

      override fun onComplete() {
        // no-op
      }

      override fun onGeneralError(throwable: Throwable) {
        showErrorSnackbarWithRetry()
      }

      override fun onNext(venueWithEvents: VenueWithEventsViewModel) {
        // no-op
      }

      override fun onSubscribe(disposable: Disposable) {
        // no-op
      }

      override fun onUnauthorized() {
        authLogoutController.logOut(false)
      }
    }

  /**
   * Runs after an event's tracking change completes: it marks the matching row, keeps the add
   * button reachable, and logs a track or untrack analytics action.
   */
  private fun getEventTrackingObserver(isTracking: Boolean, event: Event) = object : AuthErrorCompletableObserver() {

    override fun onSubscribe(disposable: Disposable) {
      // no-op
    }

    override fun onComplete() {
      // Finds the first venue listing this event; if the same event appears under two venues, only
      // the first one's row is updated.
      val venueToUpdateIndex = trackedVenuesWithEvents.indexOfFirst {
        it.upcomingEvents.any { upcomingEvent -> upcomingEvent.event.id == event.id }
      }

      // Protection against the unlikely event of the event no longer being shown in the list
      if (venueToUpdateIndex == -1) return

      val upcomingEventToUpdate = trackedVenuesWithEvents[venueToUpdateIndex].upcomingEvents.find { it.event.id == event.id }
      // Changes the flag on the shared model, which the adapter reads when it binds the row.
      upcomingEventToUpdate?.isTracked = isTracking

      val binding = _binding!!

      // When the list can't scroll in either direction, keep the add button visible
      if (!binding.venuesList.canScrollVertically(1) && !binding.venuesList.canScrollVertically(-1)) {
        listener?.showAdd()
      }

      // Both branches log the same photo, score and price fields and differ only in the action
      // type and the event label.
      val originUi = TsmEnumUserEventUiOrigin.TRACKING

      if (isTracking) {
        analytics.logEvent("Tracker", "Track Event", null, label = "My Venues")

        val action = TsmUserEventTrack(event.id).apply {
          this.has_photo = event.hasImage()
          this.ui_origin = originUi
          this.score = BigDecimal.valueOf(event.score)
          this.lowest_price = event.stats.lowestAllInPrice
        }

        analytics.track(action)
      } else {
        analytics.logEvent("Tracker", "Untrack Event", null, label = "My Venues")

        val action = TsmUserEventUntrack(event.id).apply {
          this.has_photo = event.hasImage()
          this.ui_origin = originUi
          this.score = BigDecimal.valueOf(event.score)
          this.lowest_price = event.stats.lowestAllInPrice
        }

        analytics.track(action)
      }
    }

    override fun onUnauthorized() {
      authLogoutController.logOut(false)
    }

    override fun onGeneralError(throwable: Throwable) {
      showErrorSnackbarWithRetry()
    }
  }

  /**
   * Runs after a venue is untracked: it removes the row, logs analytics and offers an undo that
   * re-tracks the venue.
   */
  private fun getVenueUntrackedObserver(trackedVenue: TrackedVenue) = object : AuthErrorCompletableObserver() {

    override fun onSubscribe(disposable: Disposable) {
      // no-op
    }

    override fun onComplete() {
      // Matches by TrackedVenue equality, so if the row is already gone, index is -1 and only the
      // content state is refreshed.
      val index = trackedVenuesWithEvents.indexOfFirst { it.trackedVenue == trackedVenue }

      if (index != -1) {
        // The removed model and its index are kept for the undo action.
        val removedViewModel = trackedVenuesWithEvents.removeAt(index)
        adapter.notifyItemRemoved(index)

        val binding = _binding!!

        // When the list can't scroll in either direction, keep the add button visible
        if (!binding.venuesList.canScrollVertically(1) && !binding.venuesList.canScrollVertically(-1)) {
          listener?.showAdd()
        }

        analytics.track(
          TsmUserVenueUntrack(removedViewModel.trackedVenue.venue.id).apply {
            this.ui_origin = TsmEnumUserVenueUiOrigin.TRACKING
          },
        )

        // The same message is shown again if the undo fails.
        val message = getString(R.string.venue_untracked, trackedVenue.venue.name)
        Snackbar.make(binding.multiStateView, message, Snackbar.LENGTH_LONG)
          .setAction(R.string.sg_undo) {
            // Restores the row at its old position before the re-track call finishes, so the undo
            // shows at once.
            trackedVenuesWithEvents.add(index, removedViewModel)

            trackedVenues.trackVenue(removedViewModel.trackedVenue)
              .subscribeOn(rxSchedulerFactory.io())
              .observeOn(rxSchedulerFactory.main())
              .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this@TabbedVenuesFragment)))
              .subscribe(
                object : CompletableObserver {
                  override fun onSubscribe(d: Disposable) {}
                  // Finds the restored row by equality rather than by index, because positions may
                  // have shifted. The UI is refreshed only if the view still exists.
                  override fun onError(e: Throwable) {
                    logger.e(TAG, "Error tracking venue again", e)
                    // The venue is still untracked, so the restored row is taken out again.
                    val restoredIndex = trackedVenuesWithEvents.indexOf(removedViewModel)
                    if (restoredIndex != -1) {
                      trackedVenuesWithEvents.removeAt(restoredIndex)
                      adapter.notifyItemRemoved(restoredIndex)
                    }
                    _binding?.let {
                      updateContentState()
                      Snackbar.make(it.multiStateView, message, Snackbar.LENGTH_LONG).show()
                    }
                  }
                  // Once re-tracking succeeds, logs a track action and refreshes the content
                  // state, for example leaving the empty state if this was the only venue.
                  override fun onComplete() {
                    analytics.track(
                      TsmUserVenueTrack(removedViewModel.trackedVenue.venue.id).apply {
                        this.ui_origin = TsmEnumUserVenueUiOrigin.TRACKING
                      },
                    )
                    updateContentState()
                  }
                },
              )

            // Runs right after the re-track is subscribed, within the click, so the row reappears
            // before the call completes.
            adapter.notifyItemInserted(index)
          }
          .show()
      }

      // Runs whether or not the row was found; removing the last venue switches the screen to the
      // no-tracked-venues state.
      updateContentState()
    }

    override fun onUnauthorized() {
      authLogoutController.logOut(false)
    }

    override fun onGeneralError(throwable: Throwable) {
      showErrorSnackbarWithRetry()
    }
  }

  /**
   * Signed-out users get the signed-out state with no fetch. Signed-in users get one snapshot of
   * the tracked venues, mapped to view models and routed through the binder under
   * venueFetchCallbackHolder.
   */
  fun loadVenues() {
    if (authController.isLoggedIn) {
      trackedVenues.trackingDatabase.getTrackedVenues()
        .take(1) // Take a single value and complete.
        .flatMapIterable { it } // Emit each item as a separate item.
        .map { VenueWithEventsViewModel(it) } // Map the items to a new type.
        .toList() // Re-group as a single item
        .subscribeOn(rxSchedulerFactory.io()) // Ensure "everything above this line" runs on the IO scheduler
        .observeOn(rxSchedulerFactory.main()) // Ensure "everything below this line" runs on the UI scheduler
        .toObservable() // Convert the types
        .compose(
          rxBinder.rebind(
            fragmentState.venueFetchCallbackHolder.id,
            getPauseStateCallbackRegistry(this),
            fragmentState.venueFetchCallbackHolder,
          ),
        )
        .subscribe(venuesWithEventsObserver as Observer<Any>)
    } else {
      // Uses the same state that updateContentState picks when the user is not logged in.
      setContentState(CONTENT_STATE_SIGNED_OUT)
    }
  }

  /**
   * Fetches events only for venues whose list is still empty. For example, with four venues of
   * which one is already filled, three requests start, so the retry action repeats only the
   * missing ones.
   */
  internal fun loadTenUpcomingEventsForEachVenue() {
    return trackedVenuesWithEvents
      .let { Observable.fromIterable(it) }
      .filter { viewModel -> viewModel.upcomingEvents.isEmpty() }
      .doOnNext { viewModel -> adapter.setLoading(viewModel, true) }
      .flatMap { viewModel ->
        val eventCount = 10

        // Fetch upcoming events from the API
        val venueId = viewModel.trackedVenue.venue.id
        // Requests up to eventCount (10) upcoming events for this venue.
        val loadUpcomingEventsSource = galroTroApiV2.apiService.getUpcomingEventsAtVenue(venueId, eventCount).toObservable()

        // Pull the IDs of each tracked event from the database
        val loadTrackedEventIdsSource = trackedEvents.trackingDatabase.getTrackedEvents()
          .take(1)
          .flatMap { trackedEventList -> Observable.fromIterable(trackedEventList).map { it.event.id } }
          .toList()
          .toObservable()

        // The combiner casts by position, so the list order must stay response first and tracked
        // ids second; it emits once both sources have produced a value.
        return@flatMap Observable.combineLatest(
          listOf(loadUpcomingEventsSource, loadTrackedEventIdsSource),
        ) { sources ->
          Pair(sources[0] as PaginatedEventsResponse, sources[1] as MutableList<Long>)
        }
          .map { (upcomingEventsResponse, trackedEventIds) ->
            upcomingEventsResponse
              .events
              // Markup the `isTracked` property using the existing saved data
              .map { event -> TrackedEvent(event, trackedEventIds.contains(event.id)) }
          }
          .observeOn(rxSchedulerFactory.main())
          .map { upcomingEvents ->
            viewModel.apply {
              // Replaces the venue's events in place on the main thread; doFinally clears the
              // loading flag on success, error or disposal.
              this.upcomingEvents.clear()
              this.upcomingEvents.addAll(upcomingEvents)
            }
          }
          .subscribeOn(rxSchedulerFactory.api())
          .doFinally { adapter.setLoading(viewModel, false) }
      }
      .compose(
        rxBinder.bind(
          fragmentState.upcomingEventsFetchCallbackHolder.id,
          getPauseStateCallbackRegistry(this),
          fragmentState.upcomingEventsFetchCallbackHolder,
        ),
      )
      .subscribe(tenUpcomingEventsObserver as Observer<Any>)
  }

  /**
   * Builds the snackbar once and shows it only if it is not already visible. requireView throws if
   * no view exists, and the retry action reruns only the upcoming-event loads.
   */
  fun showErrorSnackbarWithRetry() {
    if (errorSnackbar == null) {
      val view = requireView()
      val message = view.context.getString(R.string.error_tabbed_venues_could_not_load_events)
      errorSnackbar = ViewUtils.makeErrorSnackbar(view, message, Snackbar.LENGTH_INDEFINITE)
        .setAction(R.string.sg_retry) { loadTenUpcomingEventsForEachVenue() }
    }

    errorSnackbar?.apply {
      if (!isShown) {
        show()
      }
    }
  }

  /**
   * Logged in with an empty list gives the no-tracked-venues state; logged in with rows gives the
   * content; logged out gives the signed-out state.
   */
  internal fun updateContentState() {
    if (authController.isLoggedIn) {
      if (trackedVenuesWithEvents.isEmpty()) {
        setContentState(CONTENT_STATE_NO_TRACKED_VENUES)
      } else {
        setContentState(CONTENT_STATE_CONTENT)
      }
    } else {
      setContentState(CONTENT_STATE_SIGNED_OUT)
    }
  }

  /**
   * Parcelable so the user and both callback holders survive recreation, which lets onResume
   * rebind to fetches started earlier.
   */
  @Parcelize
  class TabbedVenuesFragmentState(
    var user: AuthUser?,
    val venueFetchCallbackHolder: StateCallbackIdHolder,
    val upcomingEventsFetchCallbackHolder: StateCallbackIdHolder,
  ) : TabbedEntityFragment.State(), Parcelable

  private companion object {
    const val TAG = "TabbedVenuesFragment"

    // MultiStateView states used by this screen
    const val CONTENT_STATE_CONTENT = 0
    const val CONTENT_STATE_LOADING = 1
    /**
     * The signed-out and no-tracked-venues states have views registered in onCreateCustomView;
     * content and loading are passed straight to setContentState.
     */
    const val CONTENT_STATE_SIGNED_OUT = 4
    const val CONTENT_STATE_NO_TRACKED_VENUES = 5
  }

  /** Implemented by the parent tracking fragment, which owns the add button and the login. */
  interface TabbedVenuesListener {
    /**
     * Called when the user scrolls up, and after tracking changes when the list cannot scroll in
     * either direction.
     */
    fun showAdd()

    /**
     * Called when the user scrolls down.
     */
    fun hideAdd()

    /**
     * Called from the signed-out empty state's action button.
     */
    fun onLoginClicked()
  }
}
