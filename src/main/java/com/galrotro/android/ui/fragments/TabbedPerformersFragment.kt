/*
 * Shows the signed-in user's tracked performers in a single-column grid and lets the user untrack
 * a performer, with an undo snackbar, or track one again. Performers are read once from the
 * tracking database into trackedPerformersList, which is handed to the adapter, so every change to
 * that list is followed by a matching adapter notification. A toggle on a row goes through
 * TrackingPerformerViewListener to onPerformerTrackedChangedListener, which calls
 * TrackedPerformers and then, on the main thread, updateTrackingStateForPerformer. Auth user
 * updates and sync completions both call loadPerformers, and the multi-state view switches between
 * the grid, state 4 when logged out and state 5 when nothing is tracked.
 */
package com.galrotro.android.ui.fragments

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.compose.ui.res.stringResource
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import arrow.core.Option

import com.google.android.material.snackbar.Snackbar
import com.meetme.android.multistateview.MultiStateView
import com.galrotro.android.R
import com.galrotro.android.adapters.TabbedPerformersAdapter
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.ReviewPromptSurface
import com.galrotro.android.dagger.injectors.TabbedPerformersFragmentInjector
import com.galrotro.android.databinding.FragmentTabbedPerformersBinding
import com.galrotro.android.db.tracking.TrackingDatabase
import com.galrotro.android.rx.observer.AuthErrorCompletableObserver
import com.galrotro.android.tracking.TrackedPerformers
import com.galrotro.android.tracking.TrackingSyncController
import com.galrotro.android.ui.adapter.recycler.decoration.InsetSpacingItemDecoration
import com.galrotro.android.ui.drawable.PulsingHeartDrawable
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.views.SimpleStateViewProvider
import com.galrotro.android.ui.views.tracking.TrackingPerformerView
import com.galrotro.api.model.PerformerPreferenceType
import com.galrotro.api.model.TrackedPerformer
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.TrackerAction
import com.galrotro.java.tracker.TsmTrackingPerformersShow
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.disposables.Disposable

import javax.inject.Inject

/**
 * fragmentState is cast to TabbedPerformersFragmentState in onCreate, which depends on
 * createInitialState returning that type.
 */
class TabbedPerformersFragment : TabbedEntityFragment<TabbedPerformersFragment.TabbedPerformersFragmentState, TabbedPerformersFragmentInjector>(), ReviewPromptSurface {
    lateinit var binding: FragmentTabbedPerformersBinding

    // Set by TabbedPerformersFragment_ViewBinding.
    @JvmField
    var multiStateView: com.meetme.android.multistateview.MultiStateView? = null

    @JvmField
    var performers: android.support.v7.widget.RecyclerView? = null

    /**
     * Must be set before the view is scrolled, laid out or shows its logged-out empty state,
     * because all three read listener.trackingFragment, and an unset lateinit throws when read.
     */
    lateinit var listener: TabbedPerformersFragmentListener
    lateinit var adapter: TabbedPerformersAdapter<TrackingPerformerView>
    lateinit var layoutManager: GridLayoutManager
    /**
     * Passed to the adapter's constructor and only changed in place (clear, addAll, add,
     * removeAt), never reassigned, with each change paired with a notify call.
     */
    val trackedPerformersList = ArrayList<TrackedPerformer>()

    /**
     * Position and performer of the latest untrack, so the snackbar's undo can reinsert at the
     * same index. Each new untrack overwrites it, so any snackbar's undo acts on whichever removal
     * was stored last, and a successful undo sets it back to null.
     */
    var lastRemovedIndexAndPerformer: Pair<Int, TrackedPerformer>? = null

    /**
     * A toggle to true sends LIKE and a toggle to false sends NEUTRAL. Each request runs on the io
     * scheduler and delivers on main, and the list changes only in onComplete, after
     * changePerformerTracking has finished.
     */
    val onPerformerTrackedChangedListener = object : TabbedPerformersAdapter.Listener<TrackingPerformerView> {
        override fun onTrackedChanged(performer: TrackedPerformer, isTracked: Boolean) {
            if (isTracked) {
                trackedPerformers.changePerformerTracking(performer, PerformerPreferenceType.LIKE)
                    .subscribeOn(rxSchedulerFactory.io())
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(object : AuthErrorCompletableObserver() {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onComplete() {
                            updateTrackingStateForPerformer(performer, true)
                            analytics.logEvent(
                                "Tracker",
                                "Track Performer",
                                null,
                                label = "My Performers",
                            )
                        }

                        // An auth failure logs the user out instead of updating the list.
                        override fun onUnauthorized() {
                            authLogoutController.logOut(false)
                        }
                    })
            } else {
                trackedPerformers.changePerformerTracking(performer, PerformerPreferenceType.NEUTRAL)
                    .subscribeOn(rxSchedulerFactory.io())
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(object : AuthErrorCompletableObserver() {
                        override fun onSubscribe(d: Disposable) {}

                        override fun onComplete() {
                            updateTrackingStateForPerformer(performer, false)
                            analytics.logEvent(
                                "Tracker",
                                "Untrack Performer",
                                null,
                                label = "My Performers",
                            )
                        }

                        // On a failed untrack the message is shown and
                        // updateTrackingStateForPerformer is not called, so the list keeps the
                        // performer.
                        override fun onGeneralError(e: Throwable) {
                            showError(errorText = e.message)
                        }

                        override fun onUnauthorized() {
                            authLogoutController.logOut(false)
                        }
                    })
            }
        }
    }


    @Inject
    lateinit var resourcesHelper: ResourcesHelper

    @Inject
    lateinit var trackedPerformers: TrackedPerformers

    @Inject
    lateinit var trackingSyncController: TrackingSyncController

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var db: TrackingDatabase

    @Inject
    lateinit var authLogoutController: AuthLogoutController

    override fun getTabbedScreenViewAction(): TrackerAction = TsmTrackingPerformersShow()

    override fun createInitialState(): TabbedPerformersFragmentState = TabbedPerformersFragmentState(user = null)

    override fun injectSelf(injector: TabbedPerformersFragmentInjector) {
        injector.inject(this)
    }

    /**
     * Inflates with the fragment's own layoutInflater rather than the inflater parameter. The
     * adapter is built here but only attached in loadPerformers once the first data arrives.
     */
    override fun onCreateCustomView(inflater: LayoutInflater, root: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTabbedPerformersBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_tabbed_performers,
                root,
                false,
            ),
        )


        // State 5 is the one loadPerformers and updateTrackingStateForPerformer pick when a
        // logged-in user has no tracked performers; its icon is replaced with a pulsing heart
        // before it is shown.
        binding.multistateview.registerStateViewProvider(
            5,
            object : SimpleStateViewProvider(R.layout.msv_content_state_tabbed_performers_no_tracked_performers) {
                override fun onBeforeViewShown(viewState: Int, view: View?) {
                    // Both non-null assertions throw if the state view is missing or its layout
                    // has no not_logged_in_icon.
                    val imgLogo = view!!.findViewById<ImageView>(R.id.not_logged_in_icon)!!
                    imgLogo.setImageDrawable(PulsingHeartDrawable(view.context))
                }
            },
        )

        // State 4, used whenever the user is not logged in, is built as a Compose view whose
        // button forwards to the parent tracking fragment's discover action.
        binding.multistateview.registerStateViewProvider(
            4,
            object : MultiStateView.StateViewProvider<View> {
                override fun onCreateStateView(context: Context, container: MultiStateView, viewState: Int): View {
                    return SgComposeView(context).apply {
                        setContent {
                            SgTabbedContentEmptyLayoutWrapper {
                                SgEmptyMyOrComingSoon(
                                    image = ImageResource.Drawable(R.drawable.sg_ic_empty_state_performer),
                                    title = stringResource(R.string.empty_state_lets_get_started),
                                    body = stringResource(R.string.empty_state_performers_not_logged_in),
                                    primaryButtonLayout = {
                                        SgPrimaryButton(
                                            text = stringResource(R.string.discover_performers),
                                            onClick = {
                                                listener.trackingFragment.onDiscoverPerformersClicked()
                                            },
                                        )
                                    },
                                )
                            }
                        }
                    }
                }

                override fun onBeforeViewShown(viewState: Int, view: View) {
                }
            },
        )

        // A span count of 1 makes the grid a single column.
        layoutManager = GridLayoutManager(
            context,
            1,
        )
        // Each row view gets a TrackingPerformerViewListener, which routes its toggles through
        // this adapter's onPerformerTrackedChangedListener.
        adapter = object : TabbedPerformersAdapter<TrackingPerformerView>(
            trackedPerformersList,
            onPerformerTrackedChangedListener,
        ) {
            override fun getView(context: Context): TrackingPerformerView {
                val view = TrackingPerformerView(context)
                view.listener = TrackingPerformerViewListener(this@TabbedPerformersFragment, view, this)
                return view
            }
        }
        // Has to run before the adapter is attached in loadPerformers, since RecyclerView.Adapter
        // rejects this change once it has observers. Stable ids also let rows be matched across
        // notifyDataSetChanged calls.
        adapter.setHasStableIds(true)
        binding.performers.layoutManager = layoutManager
        // 8dp in pixels, for example 16px at a density of 2.0, passed as both arguments of the
        // decoration.
        val spacing = ViewUtils.dpToPx(8f, requireContext()).toInt()
        binding.performers.addItemDecoration(InsetSpacingItemDecoration(spacing, spacing))

        // Scrolling up (dy below 0) shows the parent's add button and scrolling down hides it,
        // while a dy of 0 leaves it as it is.
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy < 0) {
                    listener.trackingFragment.isAddShownByPage.value = true
                } else if (dy > 0) {
                    listener.trackingFragment.isAddShownByPage.value = false
                }
            }
        }
        binding.performers.addOnScrollListener(scrollListener)
        // Runs once after layout. For example, a scroll range of 900px inside an extent of 1200px
        // means the list cannot scroll, so the button is shown, since no scroll event would ever
        // show it.
        ViewUtils.runWhenLaidOut(binding.performers) {
            // The view can be destroyed before the layout pass finishes, so this stops early.
            if (view == null) return@runWhenLaidOut
            // True only when the content fits within the visible area.
            val showAddButton = binding.performers.computeVerticalScrollRange() <= binding.performers.computeVerticalScrollExtent()
            listener.trackingFragment.isAddShownByPage.value = showAddButton
        }
        // Pads the bottom by the system bar inset so the last row can scroll clear of the
        // navigation bar, and passes the insets on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.performers) { insetView, insets ->
            insetView.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }
        return binding.rootView
    }

    /**
     * Reloads only when the emitted user differs from the one saved in state or the list is empty,
     * so a repeat emission for the same user with data already loaded does nothing. The user is
     * saved before the reload so the next emission compares against it. AutoDispose ends the
     * subscription with the fragment lifecycle.
     */
    override fun onCreate() {
        setHasOptionsMenu(true)
        authController.authUserUpdates()
            .observeOn(rxSchedulerFactory.main())
            .`as`<ObservableSubscribeProxy<Option<AuthUser>>>(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        this,
                    ),
                ),
            )
            .subscribe { authUserOption ->
                val user = authUserOption.orNull()
                val state = fragmentState as TabbedPerformersFragmentState
                if (user != state.user || trackedPerformersList.isEmpty()) {
                    state.user = user
                    loadPerformers()
                }
            }
    }

    /**
     * Subscribes again on each resume, and AutoDispose disposes it on the matching pause, so a
     * finished sync reloads the list only while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        trackingSyncController.syncCompletionRelay
            .observeOn(rxSchedulerFactory.main())
            .`as`<ObservableSubscribeProxy<Unit>>(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        this,
                    ),
                ),
            )
            .subscribe { loadPerformers() }

        // A logged-out user sees state 4 right away, without waiting for a reload.
        if (!authController.isLoggedIn) {
            setContentState(4)
        }
    }

    override fun onStart() {
        super.onStart()
        analytics.logScreen("My Performers View", null)
    }

    /**
     * The list is cleared and the adapter notified first, so the grid stays empty while the read
     * runs. take(1) keeps a single snapshot, so later database emissions do not reach the list
     * until this method is called again.
     */
    fun loadPerformers() {
        trackedPerformersList.clear()
        adapter.notifyDataSetChanged()

        if (authController.isLoggedIn) {
            db
                .getTrackedPerformers()
                .take(1L)
                .subscribeOn(rxSchedulerFactory.io())
                .observeOn(rxSchedulerFactory.main())
                .`as`<ObservableSubscribeProxy<List<TrackedPerformer>>>(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(
                            this,
                        ),
                    ),
                )
                .subscribe(
                    { performers ->
                        if (isAdded) {
                            trackedPerformersList.addAll(performers)
                            // Sorting by name keeps positions in the same order that
                            // updateTrackingStateForPerformer relies on when it inserts.
                            trackedPerformersList.sortWith(TrackedPerformer.COMPARATOR_NAME)
                            adapter.notifyDataSetChanged()
                            binding.performers.invalidateItemDecorations()
                            // The adapter is attached only on the first successful load, and later
                            // loads reuse it.
                            if (binding.performers.adapter == null) {
                                binding.performers.adapter = adapter
                            }
                        }
                    },
                    { throwable ->
                        logger.e(
                            LOG_TAG,
                            "Error getting/processing isTracked performers from DB", throwable,
                        )
                    },
                    {
                        // Runs on completion after the single take(1) item. An error skips this
                        // block, which leaves the previous content state showing.
                        if (trackedPerformersList.isEmpty()) {
                            setContentState(5)
                        } else {
                            setContentState(0)
                        }
                    },
                )
        } else {
            setContentState(4)
        }
    }

    fun setContentState(contentState: Int) {
        binding.multistateview.setContentState(contentState)
    }

    /**
     * Matches rows by performer.performer.id, so another TrackedPerformer instance for the same
     * performer is still found. For example, untracking the third of five rows removes index 2,
     * stores (2, performer) and shows the snackbar, and undo puts it back at index 2.
     */
    fun updateTrackingStateForPerformer(performer: TrackedPerformer, track: Boolean) {
        var indexOfPerformer = -1
        for (i in trackedPerformersList.indices) {
            val p = trackedPerformersList[i]
            if (p.performer.id == performer.performer.id) {
                indexOfPerformer = i
                break
            }
        }

        if (track) {
            // Sets the flag on the passed object as well, so an instance added below already has
            // isTracking set to true.
            performer.isTracking = true
            if (indexOfPerformer == -1) {
                trackedPerformersList.add(performer)
                trackedPerformersList.sortWith(TrackedPerformer.COMPARATOR_NAME)
                // indexOf finds the new row's position after sorting, so adding B to [A, C]
                // notifies an insert at index 1.
                adapter.notifyItemInserted(trackedPerformersList.indexOf(performer))
                binding.performers.invalidateItemDecorations()
            } else {
                // The existing entry is flagged in place, and the passed instance is not stored.
                trackedPerformersList[indexOfPerformer].isTracking = true
                adapter.notifyItemChanged(indexOfPerformer)
                binding.performers.invalidateItemDecorations()
            }
        } else if (indexOfPerformer != -1) { //not tracking and was previously tracking
            val removedPerformer = trackedPerformersList.removeAt(indexOfPerformer)
            lastRemovedIndexAndPerformer = Pair(indexOfPerformer, removedPerformer)
            adapter.notifyItemRemoved(indexOfPerformer)
            binding.performers.invalidateItemDecorations()
            // If the shorter list can no longer scroll either way, the add button is forced
            // visible, since no scroll event would show it.
            if (!binding.performers.canScrollVertically(1) && !binding.performers.canScrollVertically(-1)) {
                listener.trackingFragment.isAddShownByPage.value = true
            }
            Snackbar
                .make(
                    binding.multistateview,
                    getString(R.string.event_untracked, performer.performer.name),
                    Snackbar.LENGTH_LONG,
                )
                .setAction(R.string.sg_undo) {
                    // Stops without doing anything if a successful undo already cleared the stored
                    // pair.
                    val (index, performer2) = lastRemovedIndexAndPerformer ?: return@setAction
                    // Sends LIKE again and reinserts at the old index only after the request
                    // completes. No sort is needed, because removing an entry left the remaining
                    // rows in order.
                    trackedPerformers.changePerformerTracking(
                        performer2,
                        PerformerPreferenceType.LIKE,
                    )
                        .subscribeOn(rxSchedulerFactory.io())
                        .observeOn(rxSchedulerFactory.main())
                        .subscribe(
                            {
                                trackedPerformersList.add(index, performer2)
                                adapter.notifyItemInserted(index)
                                binding.performers.invalidateItemDecorations()
                                // Switches back to the grid even if the removal had moved the page
                                // to state 5.
                                setContentState(0)
                                lastRemovedIndexAndPerformer = null
                            },
                            { throwable ->
                                showError(errorText = throwable.message)
                            },
                        )
                }
                .show()
        }
        // Reached on every path, including an untrack for a performer that was not in the list.
        if (trackedPerformersList.isEmpty()) { //no performers anymore - set to no performer state
            setContentState(5)
        } else {
            setContentState(0)
        }
    }

    /**
     * Supplies the parent TabbedTrackingFragment, whose isAddShownByPage this fragment sets and
     * whose discover action the logged-out state calls.
     */
    interface TabbedPerformersFragmentListener {
        val trackingFragment: TabbedTrackingFragment
    }

    /**
     * Saved fragment state that holds only the signed-in user, which onCreate compares against to
     * decide whether to reload.
     */
    class TabbedPerformersFragmentState(var user: AuthUser?) : Parcelable, State() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes a single parcelable, and createFromParcel reads back that one value with this
            // class's loader. A null user writes and reads back as null.
            dest.writeParcelable(user, flags)
        }

        companion object CREATOR : Parcelable.Creator<TabbedPerformersFragmentState> {
            override fun createFromParcel(parcel: Parcel): TabbedPerformersFragmentState {
                return TabbedPerformersFragmentState(parcel.readParcelable(TabbedPerformersFragmentState::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<TabbedPerformersFragmentState?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {

        private const val LOG_TAG = "TabbedPerformersFragment"
    }
}
