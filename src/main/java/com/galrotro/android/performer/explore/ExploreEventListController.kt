/*
 * Builds the explore list for one event from a ViewModel snapshot. The list starts with a divider,
 * then at most two explore events, an optional loading or error footer and a more-events row. A
 * similar-events section follows, with recommendations and their own pagination footer. All row
 * actions go to the single Listener, and the recommendations footer's load-more is forwarded
 * through a private adapter object. rankOfEvent reads the same current data and follows the order
 * in which event rows are built.
 */
package com.galrotro.android.performer.explore

import android.content.Context
import android.graphics.Color
import android.graphics.Rect

import androidx.core.content.ContextCompat

import com.galrotro.android.R
import com.galrotro.android.epoxy.SgTypedEpoxyController
import com.galrotro.android.ui.model.ListErrorMetadata
import com.galrotro.android.ui.model.ListMetadata
import com.galrotro.android.ui.recyclerview.epoxy.DividerEpoxyModel_
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.view.ViewPaginationFooter
import com.galrotro.android.ui.views.EventListEventItemView
import com.galrotro.android.ui.views.EventListEventItemViewModel_
import com.galrotro.android.ui.views.ViewPaginationFooterEpoxyModel_
import com.galrotro.android.ui.views.epoxy.HeadlineHeaderViewModel_
import com.galrotro.android.ui.views.tracking.TrackingEventView
import com.galrotro.android.ui.views.tracking.TrackingEventViewModel_
import com.galrotro.api.model.Recommendation
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.view.extensions.bestColor

class ExploreEventListController(
    context: Context,
    val event: Event,
    val listener: Listener
) : SgTypedEpoxyController<ExploreEventListController.ViewModel>(context, true) {

    /**
     * Sets a 16dp inset on both sides, converted to pixels once and shared by both dividers.
     */
    private val dividerMargins = Rect(dpToPx(16f, context).toInt(), 0, dpToPx(16f, context).toInt(), 0)

    override fun buildModels(viewModel: ViewModel) {
        val exploreEvents = viewModel.exploreEvents
        val exploreEventsRequestState = viewModel.exploreEventsRequestState
        val exploreEventsListErrorMetadata = viewModel.exploreEventsListErrorMetadata
        val recommendations = viewModel.recommendations
        val recommendationsRequestState = viewModel.recommendationsRequestState
        val recommendationsListErrorMetadata = viewModel.recommendationsListErrorMetadata

        // Full-span override makes the divider cover the whole row in a grid layout.
        DividerEpoxyModel_()
            .id("header-divider")
            .margins(dividerMargins)
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .addTo(this)

        exploreEvents.take(NEARBY_EVENTS).forEach { event ->
            EventListEventItemViewModel_()
                .id(event.id)
                .event(event)
                .listener(listener)
                .addTo(this)
        }

        val eventsShown = exploreEvents.take(NEARBY_EVENTS).size

        // The explore footer appears only while this request has a visible state, the
        // recommendations are not failing, and fewer than two events fill the slots. For example,
        // with one event shown and a loading state, a loading footer appears under it.
        if (exploreEventsRequestState.toListState() != ListMetadata.State.NONE && recommendationsRequestState.toListState() != ListMetadata.State.ERROR && eventsShown < NEARBY_EVENTS) {
            ViewPaginationFooterEpoxyModel_()
                .id("footer-explore-events")
                .state(exploreEventsRequestState.toListState())
                .errorMetadata(exploreEventsListErrorMetadata)
                .addTo(this)
        }

        // Without performer stats, assume there are more events than shown
        val totalEventCount = event.primaryPerformer?.stats?.eventCount ?: (eventsShown + 1)

        // With stats reporting 2 events and 2 shown, no more row is added. Without stats the
        // fallback of eventsShown + 1 always adds it.
        if (totalEventCount > eventsShown) {
            MoreEventsViewModel_()
                .id("footer-more")
                .listener(listener)
                .addTo(this)
        }

        // This divider is also kept when the explore request failed, so the error area stays
        // separated even with no recommendations.
        DividerEpoxyModel_()
            .id("divider-recommendations")
            .margins(dividerMargins)
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .addIf(
                (recommendations.isNotEmpty() || exploreEventsRequestState == RequestState.ERROR),
                this
            )

        // Uses the performer's best color against white when present, otherwise the brand text
        // color.
        val headerColor = event.primaryPerformer?.colors?.bestColor(Color.WHITE) ?: ContextCompat.getColor(context, R.color.sg_brand_text_primary)

        HeadlineHeaderViewModel_()
            .id("header-recommendations")
            .headerText(context.getString(R.string.similar_events))
            .headerTextColor(headerColor)
            .addIf(recommendations.isNotEmpty(), this)

        // Recommendations without an event are skipped, so they produce no row.
        recommendations.mapNotNull { it.event }.forEach {
            TrackingEventViewModel_()
                .id(it.id)
                .trackedEvent(TrackedEvent(it, false))
                .trackingEnabled(false)
                .listener(listener)
                .scale(false)
                .addTo(this)
        }

        // The footer is dropped only when both requests are loading.
        if (exploreEventsRequestState.toListState() != ListMetadata.State.LOADING || recommendationsRequestState.toListState() != ListMetadata.State.LOADING) {
            ViewPaginationFooterEpoxyModel_()
                .id("footerRecommendations", recommendations.size.toLong())
                .state(recommendationsRequestState.toListState())
                .errorMetadata(recommendationsListErrorMetadata)
                .listener(footerRecommendationsListener)
                .addTo(this)
        }
    }

    /**
     * Adapts the footer's load-more click to the controller's Listener.
     */
    private val footerRecommendationsListener = object : ViewPaginationFooter.Listener {
        override fun onClickLoadMore() {
            listener.loadMoreRecommendations()
        }
    }

    /**
     * Whether the user tracks the event's primary performer, as last reported by the tracking
     * handler.
     */
    var performerTracked: Boolean = false
        private set

    fun setPerformerTracked(tracked: Boolean) {
        performerTracked = tracked
    }

    /**
     * Returns -1 when no data is set or no shown row has the event's id. Matching is by id and
     * takes the first hit. With exploreEvents [A, B, C] and recommendations carrying D, null and
     * E, the flattened list is [A, B, D, E], so E ranks 3 and C gives -1.
     */
    fun rankOfEvent(event: Event): Int {
        val viewModel: ViewModel = getCurrentData() ?: return -1

        // Indices follow list order: the first NEARBY_EVENTS exploreEvents entries that are
        // shown, then the recommendations that carry an event.
        return listOf(
            viewModel.exploreEvents.take(NEARBY_EVENTS),
            viewModel.recommendations.mapNotNull { it.event },
        )
            .flatten()
            .indexOfFirst { modelEvent -> modelEvent.id == event.id }
    }

    /**
     * Immutable input passed to the controller; each new instance triggers a full rebuild through
     * buildModels.
     */
    data class ViewModel(
        val exploreEvents: List<Event>,
        val exploreEventsRequestState: RequestState,
        val exploreEventsListErrorMetadata: ListErrorMetadata?,
        // Similar / recommendations
        val recommendations: List<Recommendation>,
        val recommendationsRequestState: RequestState,
        val recommendationsListErrorMetadata: ListErrorMetadata?
    )

    /**
     * Combines the listeners of every row type, so one object serves event rows, the more-events
     * row and recommendation rows, plus load-more.
     */
    interface Listener : EventListEventItemView.Listener, MoreEventsView.Listener, TrackingEventView.Listener {
        fun loadMoreRecommendations()
    }

    companion object {
        /**
         * Caps how many explore events are shown, and sets when their footer and the more row
         * appear.
         */
        private const val NEARBY_EVENTS = 2
    }
}
