/*
 * Lists the available ingestion sources and lets the user connect, authenticate or disconnect each
 * one, with disconnects gated by a confirmation dialog. A main-thread handler polls server
 * statuses every three seconds between onStart and onStop, and an auth-user change restarts that
 * poll. Each onResume subscribes to list clicks, sync completions, source updates and auth
 * changes, all disposed at ON_PAUSE, so they are rebuilt on every resume. When a sync completes
 * and a source becomes connected, the skip button fades out and the done button fades in. Both
 * buttons finish the activity, first opening discovery if this activity is the task root.
 */
package com.galrotro.android.ui.fragments

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ViewPropertyAnimatorCompatSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.adapters.ConnectedServicesAdapter
import com.galrotro.android.auth.AuthControllerImpl
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dagger.injectors.ConnectedServicesFragmentInjector
import com.galrotro.android.databinding.FragmentConnectedServicesBinding
import com.galrotro.android.ingestion.BasePerformerIngestionSource
import com.galrotro.android.ingestion.PerformerIngestionManager
import com.galrotro.android.ingestion.PerformerIngestionManagerImpl
import com.galrotro.android.ingestion.PerformerIngestionSource
import com.galrotro.android.ingestion.SpotifyIngestionSourceImpl
import com.galrotro.android.rx.AdapterLinearLayoutOnItemClickObservable
import com.galrotro.android.rx.network.NetworkStatusServiceImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.tracking.TrackingSyncController
import com.galrotro.android.tracking.TrackingSyncControllerImpl
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.animation.MultipleAnimator
import com.galrotro.android.ui.dialogs.PositiveButtonStyle
import com.galrotro.android.ui.dialogs.GalroTroDialogBuilder
import com.galrotro.android.utilities.trackConnectDisconnectUpdate
import com.galrotro.android.utilities.Onboarding
import com.galrotro.android.utilities.preferences.AppPreferences
import com.galrotro.api.model.performeringestion.PerformerIngestionService
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Shows list of all available ingestion services
 */
class ConnectedServicesFragment: TopFragment<ConnectedServicesFragment.ConnectedServicesFragmentState, ConnectedServicesFragmentInjector>() {

    /**
     * Supplies the activity that the skip and done handlers start discovery from and finish; it
     * may return null, in which case those clicks do nothing.
     */
    interface ConnectedServicesFragmentListener {
        val activity: Activity?
    }

    /**
     * Bound to the main looper, so the polling runnable always runs on the UI thread.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    // Set by ConnectedServicesFragment_ViewBinding.
    @JvmField
    var layoutCoordinator: android.support.design.widget.CoordinatorLayout? = null

    @JvmField
    var mServicesList: com.galrotro.android.ui.widgets.AdapterLinearLayout? = null

    @JvmField
    var mSkip: View? = null

    @JvmField
    var mDone: View? = null

    /**
     * Self-rescheduling poll: it refreshes server statuses only while some are pending, but
     * reposts itself every time, so it keeps running until the callbacks are removed in onStop.
     */
    val refreshConnectionsRunnable = object : Runnable {
        override fun run() {
            // Requires the injected manager to be the concrete implementation; the pending-status
            // check and refresh are only on that type.
            val performerIngestionManagerImpl = performerIngestionManager as PerformerIngestionManagerImpl
            if (performerIngestionManagerImpl.hasPendingServerStatuses()) {
                performerIngestionManagerImpl.refreshServerStatuses()
            }
            // Reposts even when nothing was pending, so statuses that turn pending later are still
            // picked up within 3000 ms.
            handler.postDelayed(this, 3000)
        }
    }

    lateinit var binding: FragmentConnectedServicesBinding

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var performerIngestionManager: PerformerIngestionManager

    @Inject
    lateinit var onboarding: Onboarding

    @Inject
    lateinit var trackingSyncController: TrackingSyncController

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    @Inject
    lateinit var networkStatusService: NetworkStatusService

    lateinit var connectedServicesAdapter: ConnectedServicesAdapter
    /**
     * The same list instance is handed to the adapter, so refreshSources changes it in place
     * rather than replacing it, keeping the adapter pointed at current data.
     */
    val availableIngestionSources = ArrayList<PerformerIngestionSource>()
    lateinit var listener: ConnectedServicesFragmentListener

    /**
     * Holds the service awaiting disconnect confirmation, read back by the dialog's button
     * listeners; being Parcelable lets it be written to a Bundle.
     */
    @Parcelize
    class ConnectedServicesFragmentState(
        var pendingDisconnect: PerformerIngestionService?,
    ) : Parcelable

    override fun injectSelf(component: ConnectedServicesFragmentInjector) {
        component.inject(this)
    }

    /**
     * Starts with no disconnect pending.
     */
    override fun createInitialState(): ConnectedServicesFragmentState {
        return ConnectedServicesFragmentState(null)
    }

    override fun onBeforeCreateView(
        state: BaseGalroTroFragment.FragmentCreationState,
    ) {
        // Only on the first creation, not on recreation, the connect-services screen is marked as
        // seen in both onboarding and its preferences, and one status refresh is triggered.
        if (state == BaseGalroTroFragment.FragmentCreationState.INITIAL) {
            onboarding.hasSeenConnectServices = true
            (onboarding.preferences as AppPreferences).hasSeenConnectServices = true
            (performerIngestionManager as PerformerIngestionManagerImpl).refreshServerStatuses()
        }
    }

    /**
     * The list is refreshed first because sources may have changed while paused and the
     * subscriptions below were disposed then.
     */
    override fun onResume() {
        refreshSources()

        // Each click is paired with the first network status emitted after it; a status stream
        // that completes without a value would make firstOrError signal an error.
        AdapterLinearLayoutOnItemClickObservable.from(binding.connectedServicesList.connectedServicesList)
            .toFlowable(BackpressureStrategy.LATEST)
            .toObservable()
            .flatMapSingle { click ->
                (networkStatusService as NetworkStatusServiceImpl)
                    .statusUpdates()
                    .firstOrError()
                    .map { status -> Pair(click, status.isConnected) }
            }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE)))
            .subscribe { (click, isConnected) ->
                if (!isConnected) {
                    // While offline the click only shows an error; no connect, auth or dialog
                    // happens.
                    showError(R.string.error_network_issue)
                    return@subscribe
                }
                val listView = click.adapterLinearLayout
                val adapter = listView.getAdapter()
                // A click can only come from a list that has an adapter, so a null adapter is
                // treated as an impossible state.
                if (adapter == null) {
                    throw IllegalStateException("AdapterLinearLayout adapter expected to be non-null after click")
                }

                // The clicked item is cast to the Spotify implementation, so the branches below
                // rely on its auth state, flag check and counts.
                val ingestionSource = adapter.getItem(click.position) as PerformerIngestionSource
                ingestionSource as SpotifyIngestionSourceImpl
                // state flag 16 is set while the source is connected
                if (ingestionSource.isAuthenticated || ingestionSource.checkStateFlag(16)) {
                    // Three outcomes: connected opens the disconnect confirmation; authenticated
                    // but not connected calls connect(); neither starts the authentication flow
                    // from the activity.
                    if (ingestionSource.checkStateFlag(16)) {
                        // Uses the plural form when performers were ingested, e.g. a count of 3
                        // selects the plural for 3 and formats the service name and 3; a count of
                        // 0 uses the no-performers string with only the name.
                        val disconnectMessage = if (ingestionSource.performerIngestedCount > 0)
                            resources.getQuantityString(
                                R.plurals.disconnect_confirmation_message_fmt,
                                ingestionSource.performerIngestedCount,
                                resources.getString(ingestionSource.displayNameRes),
                                ingestionSource.performerIngestedCount
                            )
                        else
                            resources.getString(R.string.disconnect_confirmation_message_no_performers_fmt, resources.getString(ingestionSource.displayNameRes))

                        val context = requireActivity()
                        // The builder only holds the values; they are copied into the dialog's
                        // arguments bundle below instead of being built by it.
                        val builder = GalroTroDialogBuilder()
                        builder.title = context.getString(R.string.disconnect_confirmation_title)
                        builder.contentText = disconnectMessage
                        builder.positiveText = context.getString(R.string.disconnect_confirm)
                        builder.positiveButtonStyle = PositiveButtonStyle.Red
                        val negativeText = context.getString(R.string.disconnect_cancel)

                        val dialog = GalroTroDialogBuilder.GalroTroDialog()
                        // The dialog reads its configuration from these argument keys; content
                        // layout 0 and null paddings pass no custom content or padding.
                        dialog.arguments = Bundle().apply {
                            putInt("arg_theme_res", R.style.SgDialogTheme)
                            putCharSequence("arg_title", builder.title)
                            putCharSequence("arg_content_text", builder.contentText)
                            putInt("arg_content_layout_id", 0)
                            putCharSequence("arg_positive_text", builder.positiveText)
                            putParcelable("arg_positive_button_style", builder.positiveButtonStyle)
                            putCharSequence("arg_negative_text", negativeText)
                            putBoolean("arg_cancelable", true)
                            putBoolean("arg_hide_title", false)
                            putParcelable("arg_content_padding", null)
                            putParcelable("arg_button_padding", null)
                        }
                        // Cancelling refreshes server statuses so the list shows the source's
                        // current state again, then clears the pending service.
                        dialog.negativeClickListener = { _, _, _ ->
                            (performerIngestionManager as PerformerIngestionManagerImpl).refreshServerStatuses()
                            fragmentState.pendingDisconnect = null
                        }
                        // The service is read from fragment state, not from the clicked source,
                        // and looked up again through the manager; a null lookup or null pending
                        // value skips the disconnect.
                        dialog.positiveClickListener = { _, _, _ ->
                            fragmentState.pendingDisconnect?.let { service -> performerIngestionManager.fromIngestionService(service)?.disconnect() }
                            fragmentState.pendingDisconnect = null
                        }
                        // The pending service is stored before showing so either button listener
                        // finds it; executing pending transactions makes the dialog appear right
                        // away.
                        if (!dialog.isAdded) {
                            fragmentState.pendingDisconnect = ingestionSource.service
                            dialog.show(parentFragmentManager, "disconnect_confirm_dialog")
                            parentFragmentManager.executePendingTransactions()
                        }
                    } else {
                        ingestionSource.connect()
                    }
                } else {
                    ingestionSource.startAuthenticationFlow(requireActivity())
                }
            }

        (performerIngestionManager as PerformerIngestionManagerImpl)
            .performerIngestionSourceSyncCompletedFlowable
            .toObservable()
            .observeOn(rxSchedulerFactory.main())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE)))
            .subscribe({ source ->
                trackConnectDisconnectUpdate(analytics, source as PerformerIngestionSource, performerIngestionManager)
                // Animates only on the transition: done must still be hidden (alpha 0, as set in
                // onCreateCustomView) and some source must now be connected, so later syncs do
                // nothing here.
                if (binding.done.alpha == 0f && hasConnectedService()) {
                    // fade the skip button out, then fade the done button in
                    val animator = MultipleAnimator(binding.skip)
                    for (compat in animator.viewPropertyAnimators) {
                        compat.alpha(0f)
                        compat.withLayer()
                    }
                    // The skip group is saved to the list, and the current group is replaced by
                    // one animator for the done button.
                    animator.viewPropertyAnimatorsList.add(animator.viewPropertyAnimators)
                    animator.viewPropertyAnimators = arrayListOf(ViewCompat.animate(binding.done))
                    for (compat in animator.viewPropertyAnimators) {
                        compat.alpha(1f)
                        compat.withLayer()
                    }
                    // The start action makes done visible so its fade-in can be seen; the end
                    // action hides skip once done's fade finishes.
                    animator.viewPropertyAnimators[0].withStartAction { binding.done.visibility = View.VISIBLE }
                    animator.viewPropertyAnimators[0].withEndAction { binding.skip.visibility = View.GONE }

                    val set = ViewPropertyAnimatorCompatSet()
                    // The done group is added too, so the list now holds both groups and every
                    // animator in them is played in one set, fading both buttons at the same time.
                    animator.viewPropertyAnimatorsList.add(animator.viewPropertyAnimators)
                    for (animators in animator.viewPropertyAnimatorsList) {
                        for (compat in animators) {
                            set.play(compat)
                        }
                    }
                    // No listener is needed because the start and end actions already handle
                    // visibility.
                    set.setListener(null)
                    set.start()
                }
            }, { crashReporter.failsafe(it) })

        (performerIngestionManager as PerformerIngestionManagerImpl)
            .performerIngestionSourceUpdatedFlowable
            .toObservable()
            .observeOn(rxSchedulerFactory.main())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE)))
            .subscribe({ refreshSources() }, { crashReporter.failsafe(it) })

        (authController as AuthControllerImpl)
            .authUserUpdates()
            .observeOn(rxSchedulerFactory.main())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE)))
            .subscribe({
                // Removing before posting keeps a single copy of the runnable queued and restarts
                // polling at once after an auth change.
                handler.removeCallbacks(refreshConnectionsRunnable)
                handler.post(refreshConnectionsRunnable)
            }, { crashReporter.failsafe(it) })

        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Polling starts with the fragment visible and is paired with the removal in onStop.
        handler.post(refreshConnectionsRunnable)
        analytics.logScreen("Connect Services", null)
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(refreshConnectionsRunnable)
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and does not attach to the container,
        // returning the root to the caller.
        val rootView = layoutInflater.inflate(R.layout.fragment_connected_services, container, false)

        binding = FragmentConnectedServicesBinding.bind(rootView).apply {
            skip.setOnClickListener { onSkipClick(it) }

            done.setOnClickListener { onDoneClick(it) }
        }

        // Fills the shared list before creating the adapter over it, so the list is populated on
        // first display.
        availableIngestionSources.addAll((performerIngestionManager as PerformerIngestionManagerImpl).availableIngestionSources)
        connectedServicesAdapter = ConnectedServicesAdapter(requireActivity(), availableIngestionSources)
        binding.connectedServicesList.connectedServicesList.setAdapter(connectedServicesAdapter)

        // Only the button container takes the bottom system-bar inset; the root below takes the
        // other three sides, so the bottom is not padded twice. Returning the insets passes them
        // on to other views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.buttonContainer) { view, insets ->
            view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right)
            insets
        }

        // Initial button state matches the current connection state, with alpha and visibility set
        // together so the alpha check in the sync handler stays accurate.
        val hasConnectedService = hasConnectedService()
        binding.skip.alpha = (if (hasConnectedService) 0f else 1f)
        binding.skip.visibility = if (hasConnectedService) View.GONE else View.VISIBLE
        binding.done.alpha = (if (hasConnectedService) 1f else 0f)
        binding.done.visibility = if (hasConnectedService) View.VISIBLE else View.GONE

        return binding.root
    }

    /**
     * When this activity is the task root, discovery is started before finishing so the task does
     * not end empty; the listener must be set before a click, as it is lateinit.
     */
    fun onSkipClick(view: View) {
        listener.activity?.let {
            if (it.isTaskRoot) {
                it.startActivity(IntentFactory.getRootDiscoveryActivityIntent(it))
            }
            it.finish()
        }
    }

    /**
     * Behaves the same as skip; the two buttons differ only in when each is shown.
     */
    fun onDoneClick(view: View) {
        listener.activity?.let {
            if (it.isTaskRoot) {
                it.startActivity(IntentFactory.getRootDiscoveryActivityIntent(it))
            }
            it.finish()
        }
    }

    /**
     * When the activity is finishing, tracking is force-synced and the user is recorded as having
     * passed the connect-services step.
     */
    override fun onPause() {
        super.onPause()
        if (activity != null && activity!!.isFinishing) {
            (trackingSyncController as TrackingSyncControllerImpl).forceSync()
            (onboarding.preferences as AppPreferences).hasPassedConnectServices = true
        }
    }

    /**
     * True if any available source has flag 16 set; an empty source list gives false.
     */
    fun hasConnectedService(): Boolean {
        return (performerIngestionManager as PerformerIngestionManagerImpl).availableIngestionSources.any {
            (it as BasePerformerIngestionSource).checkStateFlag(16)
        }
    }

    /**
     * Reloads the shared list in place from the manager and tells the adapter to redraw every row.
     */
    fun refreshSources() {
        availableIngestionSources.clear()
        availableIngestionSources.addAll((performerIngestionManager as PerformerIngestionManagerImpl).availableIngestionSources)
        connectedServicesAdapter.notifyDataSetChanged()
    }
}
