/*
 * Shows one venue as a list row with its name, upcoming-event count, a tracking heart and a
 * horizontal strip of event cards. Setting data stores the view model, shares it with the events
 * adapter, restores the strip's saved scroll position and fills in the texts. Scrolling writes the
 * first visible position and offset back into that same view model, so rebinding a recycled row
 * restores where the user left it. Reading data, getIdentifier and setLoading(false) all throw
 * until data has been set. Taps on the header or the see-more card lead to goToVenueDetails, which
 * records a click and navigates through the hosting activity.
 */
package com.galrotro.android.ui.views

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.R
import com.galrotro.android.adapters.VenuesAdapterItemListener
import com.galrotro.android.adapters.VenuesEventAdapter
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dagger.subcomponents.ViewComponent
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
import com.galrotro.android.ui.activities.BaseFragmentActivity
import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.view.TrackingHeartButton
import com.galrotro.android.ui.views.model.venue.VenueWithEventsViewModel
import com.galrotro.contract.navigation.destination.VenueNavDestination
import com.galrotro.java.tracker.TsmEnumVenueUiOrigin
import com.galrotro.java.tracker.TsmVenueClick
import com.galrotro.navigation.utils.ActivitySafeNavigator

import java.math.BigDecimal
import java.text.NumberFormat

class VenueItemView : ConstraintLayout, AdapterItemView<VenueWithEventsViewModel> {
    /**
     * Formats with grouping separators for the default locale, so 1234 becomes "1,234" in an
     * English locale.
     */
    private val numberFormat = NumberFormat.getIntegerInstance()
    /**
     * Anonymous implementation that overrides nothing, so the adapter gets only the interface's
     * default members.
     */
    private val eventItemDelegate = object : VenueEventItemDelegate {}
    /**
     * Kept as a field so that bindData and the scroll listener use the same manager to restore and
     * record the strip's position.
     */
    private val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val venueName: TextView
    private val upcomingEvents: TextView
    private val trackingHeart: TrackingHeartButton
    private val loadingIndicator: View
    private val upcomingEventsList: RecyclerView
    private val venuesEventAdapter: VenuesEventAdapter
    /**
     * goToVenueDetails and the heart listener expect this to be a VenuesAdapterItemListener.
     */
    private var listener: Listener? = null
    /**
     * Null until the first bind; it also carries the strip's scroll state between binds.
     */
    private var venueWithEventsViewModel: VenueWithEventsViewModel? = null

    constructor(context: Context) : super(context, null, 0) {
        inflate(context, R.layout.view_item_venue, this)

        GalroTroDaggerUtils.getViewComponent(context, null) as ViewComponent
        // The !! throws NullPointerException if the inflated layout lacks this id.
        venueName = findViewById<TextView>(R.id.venue_name)!!
        upcomingEvents = findViewById<TextView>(R.id.upcoming_events)!!
        trackingHeart = findViewById<TrackingHeartButton>(R.id.track)!!
        loadingIndicator = findViewById<View>(R.id.loading_indicator)!!
        upcomingEventsList = findViewById<RecyclerView>(R.id.upcoming_event_list)!!

        findViewById<View>(R.id.view_header_click)!!
            .setOnClickListener {
                goToVenueDetails()
            }

        venuesEventAdapter = VenuesEventAdapter(
            eventItemDelegate,
            // The see-more card opens the venue, as the header does.
            { goToVenueDetails() },
        )

        // Converts 10 with dpToPx and truncates the result to whole pixels with toInt.
        val spacingPixels = ViewUtils.dpToPx(10f, context).toInt()
        upcomingEventsList.addItemDecoration(SpacingItemDecoration(spacingPixels))
        upcomingEventsList.layoutManager = linearLayoutManager
        upcomingEventsList.adapter = venuesEventAdapter
        // Stops the strip from dispatching nested scroll events to a scrolling parent.
        upcomingEventsList.isNestedScrollingEnabled = false
        // Remember the horizontal scroll state so it can be restored when the view is rebound
        upcomingEventsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = linearLayoutManager
                venueWithEventsViewModel?.apply {
                    // Is RecyclerView.NO_POSITION (-1) when the strip has no items.
                    eventScrollPosition = layoutManager.findFirstVisibleItemPosition()
                    // Stores how far the first child sits past the left padding; a child at left
                    // -40 with padding 0 stores -40, and bindData reapplies that offset. With no
                    // children it stores 0.
                    eventScrollOffset = layoutManager.getChildAt(0)
                        ?.let { child ->
                            child.left - layoutManager.paddingLeft
                        } ?: 0
                }

            }
        })

        // Property initializers, including onTrackedListener declared below, run before this
        // constructor body, so the listener is already set here.
        trackingHeart.setOnTrackChangedListener(onTrackedListener)
    }

    // Untracks the venue when the heart is switched off and the user is logged in
    private val onTrackedListener = TrackingHeartButton.OnTrackedChangedListener { _, isTracking ->
        venueWithEventsViewModel
            ?.takeIf { !isTracking }
            ?.also { viewModel ->
                // The adapter's delegate (the venues page) sends the untrack request.
                (listener as? VenuesAdapterItemListener)?.adapter?.delegate?.onVenueUntracked(viewModel)
            }
    }

    /**
     * Reading before the first assignment throws IllegalStateException.
     */
    override var data: VenueWithEventsViewModel
        get() = boundData()
        set(value) = bindData(value)

    private fun boundData(): VenueWithEventsViewModel {
        return venueWithEventsViewModel
            ?: throw IllegalStateException("setData must be called before getData")
    }

    /**
     * Returns the bound venue's id and throws IllegalStateException if nothing has been bound.
     */
    fun getIdentifier(): Long {
        return venueWithEventsViewModel
            ?.trackedVenue
            ?.venue
            ?.id
            ?: throw IllegalStateException("setData must be called before getIdentifier")
    }

    /**
     * The model is stored first, so scroll callbacks fired after this bind write into the new
     * model rather than the old one.
     */
    private fun bindData(data: VenueWithEventsViewModel) {
        venueWithEventsViewModel = data
        venuesEventAdapter.venueWithEventsViewModel = data
        val trackedVenue = data.trackedVenue
        val venue = trackedVenue.venue
        val venueStats = venue.stats
        // Missing stats count as zero events, which selects the no-upcoming-events text below.
        val eventCount = venueStats?.eventCount ?: 0

        // The manager applies this pending position at its next layout pass.
        linearLayoutManager.scrollToPositionWithOffset(
            data.eventScrollPosition,
            data.eventScrollOffset
        )
        trackingHeart.setTracking(trackedVenue.isTracking)
        venueName.text = venue.name
        // Zero uses its own string; any other count picks the plural form for eventCount and
        // passes the formatted number as the argument.
        val countText = if (eventCount == 0) {
            resources.getString(R.string.no_upcoming_events)
        } else {
            resources.getQuantityString(
                R.plurals.my_venues_event_count_fmt,
                eventCount,
                numberFormat.format(eventCount))
        }
        upcomingEvents.text = countText
    }

    /**
     * Passing true hides the strip behind the indicator. Passing false shows the strip only when
     * the model has upcoming events, and then refreshes the adapter.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            loadingIndicator.visibility = View.VISIBLE
            upcomingEventsList.visibility = View.GONE
        } else {
            loadingIndicator.visibility = View.GONE
            // If nothing is bound, the indicator is already hidden when the exception is thrown.
            venueWithEventsViewModel?.also { viewModel ->
                if (viewModel.upcomingEvents.isEmpty()) {
                    upcomingEventsList.visibility = View.GONE
                } else {
                    upcomingEventsList.visibility = View.VISIBLE
                    venuesEventAdapter.notifyDataSetChanged()
                }
            } ?: throw IllegalStateException("setData must be called before setLoading(false)")
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Returns without doing anything if no data or no listener is set.
     */
    fun goToVenueDetails() {
        val viewModel = venueWithEventsViewModel ?: return
        val fragmentListener = listener ?: return
        // The listener must be a VenuesAdapterItemListener, or this cast throws ClassCastException.
        val adapter = (fragmentListener as VenuesAdapterItemListener).adapter
        val venue = viewModel.trackedVenue.venue
        // Is -1 when the model is not in the adapter's items, and that -1 is sent as the rank.
        val rank = adapter.items.indexOf(viewModel)
        // The hosting activity, found through any context wrappers; with none, neither the click
        // is tracked nor navigation happens.
        var hostContext = context
        // Unwraps context wrappers until it reaches the activity or a context that wraps nothing
        // further.
        while (hostContext !is BaseFragmentActivity<*, *> && hostContext is ContextWrapper) {
            hostContext = hostContext.baseContext
        }
        (hostContext as? BaseFragmentActivity<*, *>)?.also { activity ->
            activity.analytics.track(
                TsmVenueClick(
                    venue.id,
                    TsmEnumVenueUiOrigin.TRACKING
                ).also { tsm ->
                    tsm.absolute_rank = rank.toLong()
                    tsm.score = BigDecimal.valueOf(venue.score.toDouble())
                }
            )
            (activity.navigator as ActivitySafeNavigator)
                .navigate(
                    VenueNavDestination(
                        VenueNavDestination.VenueArgs.ByVenueObject(venue)
                    )
                )
        }
    }

    /**
     * Has no members; goToVenueDetails casts it to VenuesAdapterItemListener to reach the adapter.
     */
    interface Listener

}
