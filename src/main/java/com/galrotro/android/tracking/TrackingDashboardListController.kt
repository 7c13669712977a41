/*
 * Turns one ViewModel snapshot into a list with three sections: venues, events and performers.
 * Each section starts with a header whose action button opens that section's manage screen. Next
 * come the section's items if it has any; otherwise a loading footer if its loading flag is set;
 * otherwise an empty-text row. Full-width dividers separate the sections. Venues sit in a
 * horizontal carousel, while events and performers are added to the grid directly. Clicks from the
 * private view listeners go to the single Listener passed in, and a venue click also carries the
 * venue's position in the current data.
 */
package com.galrotro.android.tracking

import android.content.Context
import android.graphics.Rect
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.epoxy.SgTypedEpoxyController
import com.galrotro.android.ui.model.ListMetadata
import com.galrotro.android.ui.recyclerview.epoxy.DividerEpoxyModel_
import com.galrotro.android.ui.recyclerview.epoxy.SpaceEpoxyModel_
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.view.epoxy.HorizontalCarouselViewModel_
import com.galrotro.android.ui.views.TrackingEmptyTextViewModel_
import com.galrotro.android.ui.views.ViewPaginationFooterEpoxyModel_
import com.galrotro.android.ui.views.epoxy.HeadlineHeaderView
import com.galrotro.android.ui.views.epoxy.HeadlineHeaderViewModel_
import com.galrotro.android.ui.views.tracking.TrackingEventView
import com.galrotro.android.ui.views.tracking.TrackingEventViewModel_
import com.galrotro.android.ui.views.tracking.TrackingPerformerView
import com.galrotro.android.ui.views.tracking.TrackingPerformerViewModel_
import com.galrotro.android.ui.views.tracking.TrackingVenueView
import com.galrotro.android.ui.views.tracking.TrackingVenueViewModel_
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.TrackedPerformer
import com.galrotro.api.model.TrackedVenue
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.model.venue.Venue

/**
 * Every pixel size below is computed from context once, when the controller is constructed, and is
 * not recomputed afterwards.
 */
public class TrackingDashboardListController(
    override val context: Context,
    public val resourcesHelper: ResourcesHelper,
    public val listener: Listener,
) : SgTypedEpoxyController<TrackingDashboardListController.ViewModel>(context) {

    /**
     * Each list is paired with its own loading flag. A non-empty list takes priority over the
     * flag, so a section shows its loading footer only while its list is empty.
     */
    public data class ViewModel(
        val venues: ArrayList<TrackedVenue>,
        val venuesLoading: Boolean,
        val events: ArrayList<TrackedEvent>,
        val eventsLoading: Boolean,
        val performers: ArrayList<TrackedPerformer>,
        val performersLoading: Boolean,
    )

    /**
     * Gap in pixels between each header's text and the section content below it.
     */
    private val headerPaddingBottom = 12.dpToPx(context)

    /**
     * Insets dividers 16dp on the left and right only, so they do not touch the screen edges.
     */
    private val dividerMargins = run {
        val h = 16.dpToPx(context)
        Rect(h, 0, h, 0)
    }

    private val spacingBetweenItems = 12.dpToPx(context)

    /**
     * Pads the venue carousel 16dp on the left, right and bottom, with no top padding because the
     * header above already supplies its own bottom gap.
     */
    private val horizontalListPadding = run {
        val h = 16.dpToPx(context)
        Rect(h, 0, h, h)
    }

    /**
     * These callbacks return a fixed span count whatever the grid size. For example, in a 2-span
     * grid each event fills a whole row while performers sit two to a row.
     */
    private val singleWidthSpanSizeOverride = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 1 }
    private val doubleWidthSpanSizeOverride = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 2 }

    private val venuesManageListener = object : HeadlineHeaderView.Listener {
        override fun onClickAction() {
            listener.onClickManageVenues()
        }
    }

    private val venueListener = object : TrackingVenueView.Listener {
        override fun onClickVenue(venue: Venue) {

            // The index comes from matching TrackedVenue.venue by equality in currentData. For
            // example, a venue at the third position gives 2L. The result is -1L when no entry
            // matches and also when currentData is null.
            listener.onClickVenue(
                venue = venue,
                index = currentData?.venues?.indexOfFirst { it.venue == venue }?.toLong() ?: -1L,
            )
        }
    }

    private val eventsManageListener = object : HeadlineHeaderView.Listener {
        override fun onClickAction() {
            listener.onClickManageEvents()
        }
    }

    private val eventListener = object : TrackingEventView.Listener {
        override fun onClickTrackedEvent(trackedEvent: TrackedEvent) {
            listener.onClickEvent(trackedEvent.event)
        }
    }

    private val performersManageListener = object : HeadlineHeaderView.Listener {
        override fun onClickAction() {
            listener.onClickManagePerformers()
        }
    }

    /**
     * Tracking toggles from performer views stop here; only performer clicks reach Listener.
     */
    private val performerListener = object : TrackingPerformerView.Listener {
        override fun onTrackedChangedPerformer(
            performer: Performer,
            tracked: Boolean,
        ) {
        }

        override fun onClickPerformer(performer: Performer) {
            listener.onClickPerformer(performer)
        }
    }

    override fun buildModels(viewModel: ViewModel) {
        // Copies the three lists, so the models are built from snapshots rather than from the
        // ViewModel's own lists.
        val venues = ArrayList<TrackedVenue>(viewModel.venues)
        val events = ArrayList<TrackedEvent>(viewModel.events)
        val performers = ArrayList<TrackedPerformer>(viewModel.performers)

        // The venues header is added unconditionally, so the manage action stays reachable even
        // when the section is empty or still loading.
        HeadlineHeaderViewModel_().apply {
            id("venues-header")
            headerText(context.getString(R.string.venue_headlines_title))
            actionText(context.getString(R.string.venue_headlines_manage))
            textPaddingBottom(headerPaddingBottom)
            listener(venuesManageListener)
        }.addTo(this)

        // The order of the checks matters: items first, then loading, then empty. Swapping them
        // would hide loaded venues behind a spinner whenever the loading flag is still set.
        if (venues.isNotEmpty()) {
            HorizontalCarouselViewModel_().apply {
                id()
                spacingBetweenItems(spacingBetweenItems)
                padding(horizontalListPadding)
                // Venue models are children of the carousel, not added to the controller
                epoxyModels(
                    venues.map {
                        TrackingVenueViewModel_().apply {
                            // Each id comes from the venue id, so a venue's model keeps its
                            // identity across rebuilds.
                            id("venue${it.venue.id}")
                            trackedVenue(it)
                            listener(venueListener)
                        }
                    }.toList(),
                )
            }.addTo(this)
        } else if (viewModel.venuesLoading) {
            ViewPaginationFooterEpoxyModel_().apply {
                id("venues-footer")
                state(ListMetadata.State.LOADING)
            }.addTo(this)
        } else {
            TrackingEmptyTextViewModel_().apply {
                id("venues-empty")
                text(context.getString(R.string.venue_headlines_empty))
            }.addTo(this)
        }

        DividerEpoxyModel_().apply {
            id("events-header-divider")
            margins(dividerMargins)
            // Returning totalSpanCount makes the divider span the full grid width whatever the
            // column count.
            spanSizeOverride { totalSpanCount, _, _ ->
                totalSpanCount
            }
        }.addTo(this)

        HeadlineHeaderViewModel_().apply {
            id("events-header")
            headerText(context.getString(R.string.events_headlines_title))
            actionText(context.getString(R.string.venue_headlines_manage))
            textPaddingBottom(headerPaddingBottom)
            listener(eventsManageListener)
        }.addTo(this)

        if (events.isNotEmpty()) {
            // Events are added straight to the grid, one model each, and each event takes two
            // spans.
            events.forEachIndexed { index, trackedEvent ->
                TrackingEventViewModel_().apply {
                    // The id is the event id followed by the list index. For example, event 42 at
                    // index 3 becomes "event423", so the same event listed twice still gets two
                    // distinct ids.
                    id("event${trackedEvent.event.id}$index")
                    trackedEvent(trackedEvent)
                    listener(eventListener)
                    // Event cards are scaled only when resourcesHelper reports a tablet.
                    scale(resourcesHelper.isTablet)
                    spanSizeOverride(doubleWidthSpanSizeOverride)
                }.addTo(this)
            }

            // The 8dp spacer is added only after a non-empty events list, never after its loading
            // or empty row.
            SpaceEpoxyModel_().apply {
                id("events-spacer")
                height(8.dpToPx(context))
            }.addTo(this)
        } else if (viewModel.eventsLoading) {
            ViewPaginationFooterEpoxyModel_().apply {
                id("events-footer")
                state(ListMetadata.State.LOADING)
            }.addTo(this)
        } else {
            TrackingEmptyTextViewModel_().apply {
                id("events-empty")
                text(context.getString(R.string.events_headlines_empty))
            }.addTo(this)
        }

        DividerEpoxyModel_().apply {
            id("perfomers-header-divider")
            margins(dividerMargins)
            spanSizeOverride { totalSpanCount, _, _ ->
                totalSpanCount
            }
        }.addTo(this)

        HeadlineHeaderViewModel_().apply {
            id("perfomers-header")
            headerText(context.getString(R.string.performers_headlines_title))
            actionText(context.getString(R.string.venue_headlines_manage))
            textPaddingBottom(headerPaddingBottom)
            listener(performersManageListener)
        }.addTo(this)

        if (performers.isNotEmpty()) {
            // Performers use only the performer id, with no index, and each one takes a single
            // span.
            performers.forEach {
                TrackingPerformerViewModel_().apply {
                    id("performer${it.performer.id}")
                    trackedPerformer(it)
                    listener(performerListener)
                    spanSizeOverride(singleWidthSpanSizeOverride)
                }.addTo(this)
            }
        } else if (viewModel.performersLoading) {
            ViewPaginationFooterEpoxyModel_().apply {
                id("perfomers-footer")
                state(ListMetadata.State.LOADING)
            }.addTo(this)
        } else {
            TrackingEmptyTextViewModel_().apply {
                id("performers-empty")
                text(context.getString(R.string.performer_headlines_empty))
            }.addTo(this)
        }
    }

    /**
     * Receives every click from the dashboard. The manage callbacks come from the section headers,
     * and the others from individual items.
     */
    public interface Listener {

        public fun onClickManageVenues()
        public fun onClickVenue(venue: Venue, index: Long)

        public fun onClickManageEvents()
        public fun onClickEvent(event: Event)

        public fun onClickManagePerformers()
        public fun onClickPerformer(performer: Performer)
    }
}
