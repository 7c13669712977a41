/*
 * Supplies the Compose-backed view for a MultiStateView "no tickets" state and wires its box
 * office and track buttons. onCreateStateView builds a view whose content reads the Compose-backed
 * props, so it shows nothing until onBeforeViewShown pairs the first listings response with the
 * event and assigns props. That same step stores the primary-market link in boxOffice, which the
 * box office click reads later. Clicks are handled here: box office opens the link in a Custom
 * Tab, and track toggles the event's tracked state through the activity.
 */
package com.galrotro.android.ui.multistateview

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.meetme.android.multistateview.MultiStateView
import com.galrotro.android.R
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.event.ga.GaNoTicketsComposables
import com.galrotro.android.event.ga.GaNoTicketsProps
import com.galrotro.android.event.navigation.EventExtraHandler
import com.galrotro.android.ui.activities.GAEventActivity
import com.galrotro.android.ui.activities.showError
import com.galrotro.android.utilities.chrome.ChromeUtils
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.hasImage
import com.galrotro.domain.common.model.listings.ApiPrimaryLink
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.event.core.GaListingsDataController
import com.galrotro.java.tracker.TsmEnumUserEventUiOrigin
import com.galrotro.java.tracker.TsmEventBoxOfficeClick
import com.galrotro.java.tracker.TsmUserEventTrack
import com.galrotro.java.tracker.TsmUserEventUntrack
import com.galrotro.tracking.data.bridging.toggle
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.rx2.asObservable
import java.math.BigDecimal

/**
 * The listener activity serves as the Context for launching tabs and showing errors, and supplies
 * the tracked flag, analytics and tracking handler.
 */
class GaNoTicketsStateViewProvider(
    private val listingDataController: GaListingsDataController,
    private val eventHandler: EventExtraHandler,
    internal val actionTracker: Analytics,
    internal val listener: GAEventActivity,
) : MultiStateView.StateViewProvider<View> {

    /**
     * Stays null until onBeforeViewShown finds a primary-market link; while null, the box office
     * click does nothing and props hide that button.
     */
    private var boxOffice: Pair<Event, ApiPrimaryLink>? = null
    /**
     * Passed into props each time they are built in onBeforeViewShown.
     */
    internal var isTracked = false

    /**
     * Because this is Compose state, assigning it in onBeforeViewShown recomposes the content set
     * in onCreateStateView.
     */
    internal var props: GaNoTicketsProps? by mutableStateOf(null)

    override fun onCreateStateView(context: Context, parentView: MultiStateView, viewState: Int): View {
        return SgComposeView(context).apply {
            setContent {
                // While props is null the composition emits nothing, so the view stays blank.
                props?.let { props ->
                    val onClickBoxOffice: () -> Unit = remember(this@GaNoTicketsStateViewProvider) {
                        {
                            // The remembered lambda reads boxOffice when clicked, not when
                            // composed, so it picks up a link stored after composition.
                            boxOffice?.let { (event, link) ->
                                actionTracker.track(TsmEventBoxOfficeClick(link.url, event.id))

                                val uri = Uri.parse(link.url).buildUpon()
                                    .appendQueryParameter(
                                        "client_id",
                                        "YOUR_CLIENT_ID"
                                    )
                                    .build()

                                // When no Custom Tab can be launched, a no-browser error is shown
                                // instead.
                                if (!ChromeUtils.launchCustomTabsIntent(listener, uri)) {
                                    showError(listener, R.string.error_no_browser)
                                }
                            }
                        }
                    }

                    val onClickTrack: () -> Unit = remember(this@GaNoTicketsStateViewProvider) {
                        {
                            // Each click subscribes anew, so toggling acts on the event as
                            // currently emitted rather than one captured earlier.
                            val event = eventHandler.event()
                            event.subscribe(
                                { event ->
                                    val trackAction = TsmUserEventTrack(event.id).apply {
                                        has_photo = event.hasImage()
                                        score = BigDecimal.valueOf(event.score)
                                        lowest_price = event.stats.lowestAllInPrice
                                        ui_origin = UI_ORIGIN
                                    }
                                    val untrackAction = TsmUserEventUntrack(event.id).apply {
                                        has_photo = event.hasImage()
                                        score = BigDecimal.valueOf(event.score)
                                        lowest_price = event.stats.lowestAllInPrice
                                        ui_origin = UI_ORIGIN
                                    }
                                    // The label is chosen from listener.tracked before toggle
                                    // runs, so clicking an already tracked event logs "Untrack
                                    // Event".
                                    if (listener.tracked) {
                                        listener.analytics.logEvent("Tracker", "Untrack Event", null, label = "Listings")
                                    } else {
                                        listener.analytics.logEvent("Tracker", "Track Event", null, label = "Listings")
                                    }
                                    // Both payloads are built up front because toggle is handed
                                    // each of them alongside the event.
                                    listener.trackingHandler.toggle(event, trackAction, untrackAction)
                                },
                                Functions.ON_ERROR_MISSING
                            )
                        }
                    }

                    GaNoTicketsComposables.GaNoTickets(
                        props = props,
                        onBoxOfficeClick = onClickBoxOffice,
                        onTrackClick = onClickTrack,
                    )
                }
            }
        }
    }

    override fun onBeforeViewShown(viewIndex: Int, view: View) {
        // combineLatest waits until both listings and event have emitted at least once; take(1)
        // then ends the stream, so later updates do not rebuild props until this method runs
        // again.
        Observable.combineLatest(
            listingDataController.listings().asObservable(),
            eventHandler.event().toObservable(),
            BiFunction { t1: ListingsResponse, t2: Event -> t1 to t2 }
        )
            .take(1)
            .subscribe { (listings, event) ->
                // Check if there was an associated primary-market listing
                boxOffice = listings.primaryMarketLink?.let { event to it }
                // Tracking is hidden for hidden events; box office visibility follows whether a
                // link was found above.
                props = GaNoTicketsProps(
                    showBoxOffice = boxOffice != null,
                    showTracking = !eventHandler.isHiddenEvent,
                    isTracked = isTracked,
                )
            }
    }

    companion object {

        /**
         * Both the track and untrack payloads report this origin.
         */
        private val UI_ORIGIN = TsmEnumUserEventUiOrigin.EVENT
    }
}
