/*
 * Shows the user's tracked events in a one-column RecyclerView inside a MultiStateView that
 * switches between content, loading, not-logged-in and no-tracked-events states.
 * onCreateCustomView builds the tracking-change listener first and then the adapter over the
 * shared trackedEventsList, which loadEvents, untracking and undo all mutate in place. onResume
 * subscribes to auth changes and sync completions; both call loadEvents, which clears the list,
 * reads one database snapshot, sorts it with EVENT_COMPARATOR and refills it. Untracking removes
 * the row and offers an undo snackbar, while a logged-out user is sent to log in with the event
 * queued. Because binding, adapter and the listener are lateinit and set in onCreateCustomView,
 * loadEvents and the onResume callbacks depend on that method having run first.
 */
package com.galrotro.android.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.res.stringResource
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.displayCutout
import androidx.core.view.WindowInsetsCompat.Type.ime
import androidx.core.view.WindowInsetsCompat.Type.systemBars
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.meetme.android.multistateview.MultiStateView
import com.galrotro.android.R
import com.galrotro.android.adapters.TabbedEventsAdapter
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.ReviewPromptSurface
import com.galrotro.android.dagger.injectors.TabbedEventsFragmentInjector
import com.galrotro.android.databinding.FragmentTabbedEventsBinding
import com.galrotro.android.dayofevent.tracking.TrackingItem
import com.galrotro.android.db.tracking.TrackingDatabase
import com.galrotro.android.tracking.DefaultTrackedEventChangedListener
import com.galrotro.android.tracking.OnTrackedChangedObserver1
import com.galrotro.android.tracking.OnTrackedChangedObserver2
import com.galrotro.android.tracking.TrackedEvents
import com.galrotro.android.tracking.TrackingSyncController
import com.galrotro.android.ui.adapter.recycler.GridSpacingItemDecoration
import com.galrotro.android.ui.drawable.PulsingHeartDrawable
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.views.SimpleStateViewProvider
import com.galrotro.android.ui.views.tracking.TrackingEventView
import com.galrotro.api.model.EventPreferenceType
import com.galrotro.api.model.TrackedEvent
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.domain.common.model.event.hasImage
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.TrackerAction
import com.galrotro.java.tracker.TsmEnumUserEventUiOrigin
import com.galrotro.java.tracker.TsmTrackingEventsShow
import com.galrotro.java.tracker.TsmUserEventTrack
import com.galrotro.java.tracker.TsmUserEventUntrack
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import java.math.BigDecimal
import java.util.Objects
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Shows the user's tracked events, loaded from the tracking database.
 */
class TabbedEventsFragment :
    TabbedEntityFragment<TabbedEventsFragment.TabbedEventsFragmentState, TabbedEventsFragmentInjector>(),
    ReviewPromptSurface {

    /* Used for tracking */
    override fun getTabbedScreenViewAction(): TrackerAction = TsmTrackingEventsShow()

    /* Handles callbacks from TabbedEventsAdapter */
    lateinit var onEventTrackedChangedListener: DefaultTrackedEventChangedListener
    /**
     * Inflated in onCreateCustomView; every state switch and the snackbar go through it, so
     * reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTabbedEventsBinding
    @Inject
    lateinit var authController: AuthController
    @Inject
    lateinit var trackedEvents: TrackedEvents
    /**
     * Source of the tracked events; loadEvents reads only its first emission.
     */
    @Inject
    lateinit var db: TrackingDatabase
    /**
     * A GridLayoutManager with a span count of 1, so rows fill the full width.
     */
    lateinit var layoutManager: GridLayoutManager
    @Inject
    lateinit var trackingSyncController: TrackingSyncController
    /**
     * Not attached to the RecyclerView until the first successful load in loadEvents.
     */
    lateinit var adapter: TabbedEventsAdapter<TrackingEventView>

    /* Used for undo functionality */
    var lastRemovedIndexAndEvent: Pair<Int, TrackedEvent>? = null

    /**
     * This same instance is handed to the adapter constructor and is only mutated, never
     * reassigned, so every change must be followed by the matching notify call.
     */
    val trackedEventsList = ArrayList<TrackedEvent>()
    /**
     * Gives access to the parent TabbedTrackingFragment for the add-button flag and the login
     * click.
     */
    lateinit var listener: TabbedEventsFragmentListener

    /**
     * Starts with no auth user, so the first auth emission in onResume that carries a user differs
     * from it and triggers a load.
     */
    override fun createInitialState(): TabbedEventsFragmentState {
        return TabbedEventsFragmentState(null)
    }

    override fun injectSelf(injector: TabbedEventsFragmentInjector) {
        injector.inject(this)
    }

    /**
     * Registers the extra state views, builds the listener before the adapter because the adapter
     * takes it, then sets decoration, layout, scroll handling and insets.
     */
    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTabbedEventsBinding.inflate(layoutInflater, container, false)

        // Empty-list state for a logged-in user with nothing tracked.
        binding.multistateview.registerStateViewProvider(CONTENT_STATE_ID_NO_TRACKED_EVENTS, object : SimpleStateViewProvider(R.layout.msv_content_state_tabbed_events_no_tracked_events) {
            // A new PulsingHeartDrawable is set each time this state is shown.
            override fun onBeforeViewShown(position: Int, view: View) {
                (view.findViewById<View>(R.id.not_logged_in_icon) as ImageView).setImageDrawable(PulsingHeartDrawable(Objects.requireNonNull(view.context)))
            }
        })

        // Not-logged-in state, built as a Compose view rather than inflated from a layout.
        binding.multistateview.registerStateViewProvider(
            CONTENT_STATE_ID_NOT_LOGGED_IN,
            object : MultiStateView.StateViewProvider<View> {

                override fun onCreateStateView(context: Context, parent: MultiStateView, position: Int): View {
                    return SgComposeView(context).apply {
                        setContent(null) {
                            // The button forwards to the parent tracking fragment's own listener
                            // to start login.
                            MrBotsEmptyState(
                                emoji = "\uD83D\uDE4C",
                                title = stringResource(R.string.tabbed_tracking_not_logged_in_title),
                                body = stringResource(R.string.tabbed_tracking_not_logged_in_body),
                                buttonText = stringResource(R.string.first_button),
                                onButtonClick = {
                                    this@TabbedEventsFragment.listener.trackingFragment.listener.onLoginClicked()
                                }
                            )
                        }
                    }
                }

                // Nothing to refresh before showing, since the content is fixed when the view is
                // created.
                override fun onBeforeViewShown(position: Int, view: View) {

                }
            }
        )

        // Returns true only when the change was applied, which needs an attached activity and a
        // logged-in user; false means nothing changed.
        onEventTrackedChangedListener = object : DefaultTrackedEventChangedListener(this, trackedEvents) {
            override fun onTrackedChanged(event: TrackedEvent, isTracked: Boolean): Boolean {

                // change the event's tracking state, or send a logged out user to log in
                val finalIsTracked = if (activityProvider.activity != null) {
                    // Logged in: update the event, report analytics and persist the change.
                    if (authController.isLoggedIn) {
                        // Set on the object before the asynchronous changeEventTracking call so
                        // the UI reflects the new state right away.
                        event.isTracked = isTracked
                        val origin = TsmEnumUserEventUiOrigin.TRACKING
                        if (isTracked) {
                            analytics.logEvent("Tracker", "Track Event", null, label = "My Events")
                            val eventData = event.event
                            val track = TsmUserEventTrack(eventData.id)
                            track.has_photo = eventData.hasImage()
                            track.ui_origin = origin
                            // BigDecimal.valueOf uses the double's canonical string, so a score of
                            // 7.5 becomes exactly 7.5.
                            track.score = BigDecimal.valueOf(eventData.score)
                            track.lowest_price = eventData.stats.lowestAllInPrice
                            analytics.track(track)
                            // LIKE records the track; UNLIKE in the other branch records the
                            // untrack.
                            trackedEvents.changeEventTracking(event, EventPreferenceType.LIKE)
                                .subscribe(OnTrackedChangedObserver1())
                        } else {
                            analytics.logEvent("Tracker", "Untrack Event", null, label = "My Events")
                            val eventData = event.event
                            val untrack = TsmUserEventUntrack(eventData.id)
                            untrack.has_photo = eventData.hasImage()
                            untrack.ui_origin = origin
                            untrack.score = BigDecimal.valueOf(eventData.score)
                            untrack.lowest_price = eventData.stats.lowestAllInPrice
                            analytics.track(untrack)
                            trackedEvents.changeEventTracking(event, EventPreferenceType.UNLIKE)
                                .subscribe(OnTrackedChangedObserver2())
                        }
                        true
                    } else {
                        // remember the event so it can be tracked after logging in
                        loggedOutTracking.events.add(TrackingItem.Event.ByObject(event.event))
                        navigator.navigate(AuthNavDestination.newInstance(AuthNavDestination.Origin.Tracking))
                        false
                    }
                } else {
                    // No attached activity, so nothing is changed.
                    false
                }

                // handle UI specific updates for the UI tracking state change
                if (finalIsTracked && !isTracked) {

                    // Matched by event id rather than object identity; untracking B in [A, B, C]
                    // gives index 1.
                    val eventIndex = trackedEventsList.indexOfFirst { it.event.id == event.event.id }
                    if (eventIndex != -1) {
                        // Each removal overwrites the stored pair; the undo action reads it when
                        // tapped, not when the snackbar is made.
                        lastRemovedIndexAndEvent = eventIndex to trackedEventsList.removeAt(eventIndex)
                        // Notified after removeAt so adapter positions match the list.
                        adapter.notifyItemRemoved(eventIndex)

                        // Reveal add button if no more items to scroll or if items are few
                        if (!binding.recyclerTabbedEvents.canScrollVertically(1) &&
                            !binding.recyclerTabbedEvents.canScrollVertically(-1)
                        ) {
                            // When the list can scroll neither way all rows fit on screen, so no
                            // scroll event will show the add button; it is shown here instead.
                            listener.trackingFragment.isAddShownByPage.value = true
                        }

                        // Anchored to the MultiStateView and kept for the long duration.
                        Snackbar.make(
                            binding.multistateview,
                            getString(R.string.event_untracked, event.event.shortTitle),
                            BaseTransientBottomBar.LENGTH_LONG
                        ).setAction(R.string.sg_undo) {
                            // Undo re-likes the event and reinserts it at its old index: with B
                            // removed from [A, B, C], inserting at 1 gives [A, B, C] again.
                            lastRemovedIndexAndEvent?.let { (index, trackingEvent) ->
                                trackingEvent.isTracked = true
                                trackedEvents.changeEventTracking(trackingEvent, EventPreferenceType.LIKE)
                                    .subscribe(OnTrackedChangedObserver1())
                                trackedEventsList.add(index, trackingEvent)
                                adapter.notifyItemInserted(index)
                                // Switches back to content, because removing the last row may have
                                // shown the empty state.
                                binding.multistateview.contentState = CONTENT_STATE_ID_CONTENT
                            }
                        }.show()
                    }

                    // The empty state is shown only for a logged-in user once the adapter has no
                    // items left.
                    if (authController.isLoggedIn && adapter.items.size == 0) {
                        binding.multistateview.contentState = CONTENT_STATE_ID_NO_TRACKED_EVENTS
                    }
                }

                return finalIsTracked
            }
        }

        // Each TrackingEventView gets a TabbedEventsAdapterGetViewListener tied to this fragment.
        adapter = object : TabbedEventsAdapter<TrackingEventView>(trackedEventsList, onEventTrackedChangedListener) {
            override fun getView(trackingEventView: TrackingEventView) = TabbedEventsAdapterGetViewListener(this@TabbedEventsFragment, trackingEventView)
        }

        // 16dp converted to pixels, for example 32px at a density of 2.0.
        val spacing = ViewUtils.dpToPx(16f, requireContext()).toInt()
        binding.recyclerTabbedEvents.addItemDecoration(
            GridSpacingItemDecoration.Builder().decoration.apply {
                marginTop = spacing
                marginBottom = spacing
            }
        )

        // Set before the adapter is attached, which happens in loadEvents.
        adapter.setHasStableIds(true)
        layoutManager = GridLayoutManager(context, 1)
        binding.recyclerTabbedEvents.layoutManager = layoutManager

        // Listen for scroll events to toggle the add button
        binding.recyclerTabbedEvents.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Negative dy means scrolling up and shows the add button, positive dy hides it; dy of
            // 0 leaves the flag unchanged.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (dy < 0) {
                    // Scrolled up, show the add button
                    listener.trackingFragment.isAddShownByPage.value = true
                } else if (dy > 0) {
                    // Scrolled down, hide the add button
                    listener.trackingFragment.isAddShownByPage.value = false
                }
            }
        })

        // After layout the top padding is tripled, so 8px becomes 24px.
        ViewUtils.runWhenLaidOut(binding.recyclerTabbedEvents) {
            binding.recyclerTabbedEvents.updatePadding(top = binding.recyclerTabbedEvents.paddingTop * 3)
        }

        // Only the left and right padding change: the resource side padding plus the inset on that
        // side, so 16px plus a 40px cutout gives 56px. Top and bottom are left alone, which keeps
        // the tripled top padding.
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerTabbedEvents) { view: View, windowInsets: WindowInsetsCompat ->
            val insets = windowInsets.getInsets(systemBars() or ime() or displayCutout())
            val sideMargin = view.resources.getDimensionPixelSize(R.dimen.item_recycler_side_padding)
            view.updatePadding(
                left = sideMargin + insets.left,
                right = sideMargin + insets.right
            )
            // Returned unconsumed, so child views still receive the insets.
            windowInsets
        }

        return binding.root
    }

    /**
     * Both subscriptions below are disposed by AutoDispose at the lifecycle event that matches
     * onResume, so each resume subscribes again.
     */
    override fun onResume() {
        super.onResume()

        // update either logged in or logged out events list
        authController.authUserUpdates()
            .observeOn(rxSchedulerFactory.main())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { authUserOption ->
                val authUser = authUserOption.orNull()
                // Reloads only when the user changed or nothing is loaded: resuming with the same
                // user and 3 events does nothing, but a logout (user becomes null) reloads and
                // shows the not-logged-in state.
                if ((authUser != (fragmentState as TabbedEventsFragmentState).authUser) || trackedEventsList.isEmpty()) {
                    (fragmentState as TabbedEventsFragmentState).authUser = authUser
                    loadEvents()
                }
            }

        // reload the events after each tracking sync
        trackingSyncController.syncCompletionRelay
            .observeOn(rxSchedulerFactory.main())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe {
                // Every sync completion reloads, whatever the user.
                loadEvents()
            }

        // Shows the not-logged-in state at once, without waiting for the auth emission.
        if (!authController.isLoggedIn) {
            binding.multistateview.contentState = CONTENT_STATE_ID_NOT_LOGGED_IN
        }
    }

    /**
     * Clears the list and notifies first so stale rows are gone during loading, then shows the
     * loading state.
     */
    fun loadEvents() {
        trackedEventsList.clear()
        adapter.notifyDataSetChanged()
        binding.multistateview.contentState = CONTENT_STATE_ID_LOADING
        if (authController.isLoggedIn) {
            // take(1) turns the database stream into one snapshot. Sorting happens in map,
            // upstream of observeOn, so it runs on the io scheduler.
            db.getTrackedEvents().take(1) // To prevent infinity
                .map { it.sortedWith(EVENT_COMPARATOR) }
                .subscribeOn(rxSchedulerFactory.io())
                .observeOn(rxSchedulerFactory.main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(
                    { events: List<TrackedEvent> ->
                        // only touch the list and views while attached
                        if (isAdded) {
                            // The list was cleared at the start, so these events replace the
                            // previous contents.
                            trackedEventsList.addAll(events)
                            adapter.notifyDataSetChanged()
                            // The adapter is attached only once, on the first load that returns
                            // events while the fragment is added.
                            if (binding.recyclerTabbedEvents.adapter == null) {
                                binding.recyclerTabbedEvents.adapter = adapter
                            }
                        }
                    },
                    { throwable: Throwable? ->
                        logger.e("TabbedEventsFragment", "onError loading My Events", throwable)
                        // A load error shows the empty state, the same as having no events.
                        binding.multistateview.contentState = CONTENT_STATE_ID_NO_TRACKED_EVENTS
                    },
                    {
                        // Runs after the single emission; if the fragment was not added, the list
                        // stays empty and the empty state is shown.
                        if (trackedEventsList.isEmpty()) {
                            binding.multistateview.contentState = CONTENT_STATE_ID_NO_TRACKED_EVENTS
                        } else {
                            binding.multistateview.contentState = CONTENT_STATE_ID_CONTENT
                        }
                    }
                )
        } else {
            // Logged out: nothing is read from the database.
            binding.multistateview.contentState = CONTENT_STATE_ID_NOT_LOGGED_IN
        }
    }

    /**
     * Lets callers choose any content state id directly.
     */
    fun setContentState(id: Int) {
        binding.multistateview.contentState = id
    }

    override fun onStart() {
        super.onStart()

        // Logged on every start, including returns from the background.
        analytics.logScreen("My Events View", null)
    }

    @Parcelize
    class TabbedEventsFragmentState internal constructor(
        var authUser: AuthUser?
    ) : State()

    /* Implemented by the parent tracking fragment */
    interface TabbedEventsFragmentListener {
        /**
         * The parent fragment that owns the add-button flag and the login action.
         */
        val trackingFragment: TabbedTrackingFragment
    }

    companion object {

        /**
         * These ids are the keys used with contentState; 4 and 5 are the ones given providers in
         * onCreateCustomView.
         */
        private const val CONTENT_STATE_ID_CONTENT = 0
        private const val CONTENT_STATE_ID_LOADING = 1
        private const val CONTENT_STATE_ID_NOT_LOGGED_IN = 4
        private const val CONTENT_STATE_ID_NO_TRACKED_EVENTS = 5

        @JvmField
        val EVENT_COMPARATOR = Comparator<TrackedEvent> { (event1), (event2) ->
            val date1 = event1.datetimeUTC
            val date2 = event2.datetimeUTC
            when {
                // The identity check returns 0 when both dates are null or the same instance; a
                // null date against a real one gives 1, which places it after.
                date1 === date2 -> 0
                date1 == null -> 1
                date2 == null -> -1
                else -> date1.compareTo(date2)
            }
        }
    }
}
