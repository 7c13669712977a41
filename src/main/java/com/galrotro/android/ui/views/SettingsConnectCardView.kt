/*
 * A settings card that lists the ingestion sources from the injected manager and turns a tap on
 * one into authentication, connection or a disconnect confirmation, depending on login,
 * connectivity and the source's state. While the card is attached it holds three subscriptions in
 * one CompositeDisposable. One handles list clicks, one rebuilds the list when sources change, and
 * one starts or stops a periodic status poll on a main-thread Handler as the auth user changes.
 * Detaching cancels the poll and clears the subscriptions, so attach and detach can repeat.
 */
package com.galrotro.android.ui.views

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.cardview.widget.CardView
import com.galrotro.android.R
import com.galrotro.android.adapters.ConnectedServicesAdapter
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dagger.subcomponents.ViewComponent
import com.galrotro.android.databinding.ViewSettingsCardConnectBinding
import com.galrotro.android.ingestion.BasePerformerIngestionSource
import com.galrotro.android.ingestion.PerformerIngestionManager
import com.galrotro.android.ingestion.PerformerIngestionSource
import com.galrotro.android.rx.AdapterLinearLayoutOnItemClickObservable
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.settings.SettingsGroup
import com.galrotro.android.ui.activities.SettingsActivity
import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView
import com.galrotro.android.ui.dialogs.PositiveButtonStyle
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.TsmEnumUserSettingsItemDisplayValue
import com.galrotro.java.tracker.TsmUserSettingsItemClick
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import java.util.Objects
import javax.inject.Inject

class SettingsConnectCardView(context: Context) : CardView(context, null, 0), AdapterItemView<SettingsGroup> {

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var performerIngestionManager: PerformerIngestionManager

    @Inject
    lateinit var networkStatusService: NetworkStatusService

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    /**
     * Read only on the logged-out click path, where it is cast to SettingsActivity to reach its
     * navigator.
     */
    var callback: ConnectServiceCardCallback? = null

    private lateinit var settingsGroup: SettingsGroup

    private val binding = ViewSettingsCardConnectBinding.inflate(layoutInflater(), this, true)
    /**
     * This same list instance is handed to the adapter, so it is changed in place and then
     * followed by notifyDataSetChanged rather than replaced.
     */
    private val services = ArrayList<PerformerIngestionSource>()
    private val adapter = ConnectedServicesAdapter(Objects.requireNonNull(context), services)

    private val lifecycleDisposables = CompositeDisposable()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 10000 ms whether or not anything is pending, so it keeps polling until
     * removeCallbacks cancels it; a refresh is requested only on ticks that find pending statuses.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            if (performerIngestionManager.hasPendingServerStatuses()) {
                performerIngestionManager.refreshServerStatuses()
            }
            handler.postDelayed(this, 10000)
        }
    }

    /**
     * The property initializers above run before this block, and injection here fills the lateinit
     * fields before any attach callback reads them.
     */
    init {
        (GalroTroDaggerUtils.getViewComponent(context, null) as ViewComponent).inject(this)
        setCardBackgroundColor(Color.WHITE)
        binding.connectedServicesList.setAdapter(adapter)
    }

    override var data: SettingsGroup
        get() = settingsGroup
        set(data) {
            settingsGroup = data
            binding.settingsGroupTitle.text = data.title
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Repopulating on every attach picks up sources that changed while the card was detached.
        services.clear()
        services.addAll(performerIngestionManager.availableIngestionSources)
        adapter.notifyDataSetChanged()

        // Each click is paired with the first value from statusUpdates(), so the branch below sees
        // a connectivity reading taken after the click.
        val serviceClickDisposable = AdapterLinearLayoutOnItemClickObservable.from(binding.connectedServicesList)
            .toFlowable(BackpressureStrategy.LATEST)
            .toObservable()
            .flatMapSingle { click ->
                networkStatusService.statusUpdates()
                    .firstOrError()
                    .map { status ->
                        Pair(click, status.isConnected)
                    }
            }
            .subscribe { pair ->
                val click = pair.component1()
                val isConnected = pair.component2()

                // Tracked for every click before branching, including offline and logged-out taps.
                analytics.track(TsmUserSettingsItemClick(TsmEnumUserSettingsItemDisplayValue.CONNECTED_SERVICES))

                // Login is checked first; a logged-out tap with no callback does nothing beyond
                // the analytics event.
                when {
                    authController.isLoggedIn -> {
                        if (isConnected) {
                            // This local shadows the adapter field and reads the adapter from the
                            // layout that was clicked.
                            val adapter = click.adapterLinearLayout.getAdapter()
                            if (adapter == null) {
                                throw IllegalStateException("AdapterLinearLayout adapter expected to be non-null after click")
                            }

                            // Three outcomes: an unauthenticated source without the flag starts
                            // the auth flow; an authenticated one without the flag calls
                            // connect(); one with the flag asks to confirm a disconnect. For
                            // example, isAuthenticated true with the flag clear leads to
                            // connect().
                            val source = adapter.getItem(click.position) as PerformerIngestionSource
                            // State flag 16 marks a source that is already connected
                            if (!source.isAuthenticated && !source.checkStateFlag(16)) {
                                source.startAuthenticationFlow(context)
                            } else if (!source.checkStateFlag(16)) {
                                source.connect()
                            } else {
                                // With a count of 3, the count is passed both as the plural
                                // quantity and as a format argument; with 0, a separate string
                                // names only the source.
                                val message = if (source.performerIngestedCount > 0) {
                                    resources.getQuantityString(R.plurals.disconnect_confirmation_message_fmt, source.performerIngestedCount, resources.getString(source.displayNameRes), source.performerIngestedCount)
                                } else {
                                    resources.getString(R.string.disconnect_confirmation_message_no_performers_fmt, resources.getString(source.displayNameRes))
                                }
                                val dialogContext = context
                                // The dialog is shown only if build() returns non-null, and
                                // source.disconnect() runs only from the positive button, since
                                // the negative listener is empty.
                                GalroTroAlertDialogBuilder(dialogContext).apply {
                                    titleText = dialogContext.getString(R.string.disconnect_confirmation_title)
                                    contentText = message
                                    positiveText = dialogContext.getString(R.string.disconnect_confirm)
                                    positiveButtonStyle = PositiveButtonStyle.Delete
                                    negativeText = dialogContext.getString(R.string.disconnect_cancel)
                                    positiveClickListener = GalroTroAlertDialogBuilder.OnDialogButtonClickListener { _, _ ->
                                        source.disconnect()
                                    }
                                    negativeClickListener = GalroTroAlertDialogBuilder.OnDialogButtonClickListener { _, _ -> }
                                }
                                    .build()
                                    ?.show()
                            }
                        } else {
                            // A logged-in user who is offline gets a toast, and no source method
                            // is called.
                            Toast.makeText(context, R.string.error_network_issue, Toast.LENGTH_SHORT).show()
                        }
                    }
                    callback != null -> {
                        // Routes a logged-out user to the auth screen with Settings as the origin.
                        val navDestination = AuthNavDestination.newInstance(AuthNavDestination.Origin.Settings)
                        (callback as SettingsActivity).navigator.navigate(navDestination)
                    }
                }
            }

        // Rebuilds the list on the main scheduler, because the adapter notification touches views.
        val ingestionUpdatedDisposable = performerIngestionManager.performerIngestionSourceUpdatedFlowable
            .toObservable()
            .observeOn(rxSchedulerFactory.main())
            .subscribe {
                services.clear()
                services.addAll(performerIngestionManager.availableIngestionSources)
                adapter.notifyDataSetChanged()
            }

        val authUserDisposable = authController.authUserUpdates()
            .observeOn(rxSchedulerFactory.main())
            .subscribe {
                val authUser: AuthUser? = it.orNull()

                // Removing any queued run before posting keeps at most one polling chain alive
                // across repeated user updates, and a null user leaves polling stopped.
                handler.removeCallbacks(refreshRunnable)
                if (authUser != null) {
                    handler.post(refreshRunnable)
                }
            }

        // Tying all three subscriptions to one container lets onDetachedFromWindow end them
        // together.
        lifecycleDisposables.addAll(serviceClickDisposable, ingestionUpdatedDisposable, authUserDisposable)
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(refreshRunnable)
        // clear() disposes the current subscriptions but leaves the container usable for the next
        // attach, unlike dispose().
        lifecycleDisposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Declares no members; it serves only as the type of the callback field.
     */
    interface ConnectServiceCardCallback
}

/** The source's state flags (16 = connected) live on the base class every source extends. */
private fun PerformerIngestionSource.checkStateFlag(flag: Int): Boolean =
    (this as BasePerformerIngestionSource).checkStateFlag(flag)
