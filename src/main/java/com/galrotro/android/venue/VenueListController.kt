/*
 * Builds the venue screen's Epoxy list from a ViewModel snapshot. It adds a top divider, then a
 * carousel of popular events and a carousel of venue configs, each only when its list is
 * non-empty. After that come the vertical list of all events, a pagination footer that is always
 * added, and an empty-state message. Item clicks and tracking changes are routed through small
 * adapter listeners to the single Listener passed in.
 */
package com.galrotro.android.venue

import android.content.Context
import android.graphics.Rect
import android.view.View
import com.galrotro.android.epoxy.SgTypedEpoxyController
import com.galrotro.android.ui.model.ListMetadata
import com.galrotro.android.ui.recyclerview.epoxy.DividerEpoxyModel_
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.view.epoxy.HorizontalCarouselViewModel_
import com.galrotro.android.ui.view.event.NoEventsViewModel_
import com.galrotro.android.ui.views.EventListEventItemView
import com.galrotro.android.ui.views.EventListEventItemViewModel_
import com.galrotro.android.ui.views.SeatingChartView
import com.galrotro.android.ui.views.SeatingChartViewModel_
import com.galrotro.android.ui.views.ViewPaginationFooterEpoxyModel_
import com.galrotro.android.ui.views.discovery.DiscoveryView
import com.galrotro.android.ui.views.discovery.content.DiscoveryContentListener
import com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalItemNormalViewModel_
import com.galrotro.android.ui.views.epoxy.HeadlineHeaderViewModel_
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentDataType
import com.galrotro.api.model.discovery.content.DiscoveryContentEvent
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.PricingOptionDefaults
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.pricing.core.logic.GetDisplayPriceLogic

class VenueListController(
    override val context: Context,
    private val getDisplayPriceLogic: GetDisplayPriceLogic,
    val listener: Listener,
) : SgTypedEpoxyController<VenueListController.ViewModel>(context) {

    /**
     * Extending SeatingChartView.Listener lets the same listener be handed straight to the seating
     * chart models.
     */
    interface Listener : SeatingChartView.Listener {
        fun onClickPopularEvent(discoveryView: DiscoveryView)
        fun onTrackedChanged(event: Event, isTracked: Boolean)
        fun onClickAllEvent(event: Event)
    }

    /**
     * trackedEventIds is used only to mark popular events as tracked. The state fields drive the
     * footer, the all-events divider and the empty message.
     */
    data class ViewModel(
        val popularEvents: List<Event>,
        val popularEventsState: ListMetadata,
        val venueConfigs: List<VenueConfig>,
        val venueConfigsState: ListMetadata,
        val allEvents: List<Event>,
        val allEventsState: ListMetadata,
        val trackedEventIds: List<Long>,
    )

    /**
     * Only left and right are set, so the dividers get 16dp side margins and zero vertical
     * margins; the three dividers share this Rect.
     */
    private val dividerMargins = Rect().apply {
        val px = ViewUtils.dpToPx(16f, context).toInt()
        left = px
        right = px
    }

    /**
     * A 12dp gap is used between items in both carousels.
     */
    private val spacingBetweenItems = ViewUtils.dpToPx(12f, context).toInt()

    /**
     * Carousels get 16dp left, right and bottom padding but none on top, so they sit directly
     * under their header.
     */
    private val horizontalListPadding = Rect().apply {
        val px = ViewUtils.dpToPx(16f, context).toInt()
        left = px
        top = 0
        right = px
        bottom = px
    }

    override fun buildModels(viewModel: ViewModel) {
        // Returning totalSpanCount makes the divider fill a whole row when the list uses a grid
        // layout.
        DividerEpoxyModel_()
            .id("root-divider")
            .margins(dividerMargins)
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .addTo(this)

        if (viewModel.popularEvents.isNotEmpty()) {
            HeadlineHeaderViewModel_()
                .id("popular-events-header")
                .headerText(context.getString(R.string.venue_header_Popular_Events))
                .addTo(this)

            // Each popular Event is wrapped as discovery content so the horizontal item view can
            // render it. Its tracked flag comes from a linear search of trackedEventIds.
            viewModel.popularEvents
                .map {
                    DiscoveryContentEvent(
                        id = it.id.toString(),
                        location = "EVENT",
                        dataType = DiscoveryContentDataType.EVENT.serializedName,
                        styleType = DiscoveryContentStyleType.EVENT_NORMAL.serializedName,
                        data = it,
                        tracked = viewModel.trackedEventIds.contains(it.id)
                    )
                }
                .map {
                    // The "popular" prefix keeps these ids distinct from the "all" ids below, so
                    // an event in both lists does not produce duplicate Epoxy ids. The price shown
                    // is computed from the event's lowest-price stats together with the
                    // venue-screen pricing defaults.
                    DiscoveryListHorizontalItemNormalViewModel_()
                        .id("popular${it.id}")
                        .data(it)
                        .displayPrice(
                            getDisplayPriceLogic.getDisplayPrice(
                                it.data.stats.getLowestPriceOrNullIfZeroPricingOptionEntity(),
                                PricingOptionDefaults.onVenueScreen(it.data)
                            )
                        )
                        .listener(popularEventClickListener)
                }
                .toList()
                .let {
                    // All item models go into a single carousel model, which is the only thing
                    // added to the controller for this section.
                    HorizontalCarouselViewModel_()
                        .id("popular-events")
                        .epoxyModels(it)
                        .padding(horizontalListPadding)
                        .spacingBetweenItems(spacingBetweenItems)
                        .addTo(this)
                }
        }

        // This divider and header exist only with the configs section, so a venue without configs
        // shows no gap for it.
        if (viewModel.venueConfigs.isNotEmpty()) {
            DividerEpoxyModel_()
                .id("venue-configs-divider")
                .margins(dividerMargins)
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .addTo(this)

            HeadlineHeaderViewModel_()
                .id("venue-configs-header")
                .headerText(context.getString(R.string.discovery_view_all_venue_configs_header))
                .addTo(this)

            viewModel.venueConfigs
                .map {
                    // The shared listener is passed in directly rather than wrapped, so seating
                    // chart events reach it unchanged.
                    SeatingChartViewModel_()
                        .id("venue config${it.id}")
                        .data(it)
                        .listener(listener)
                }
                .let { data ->
                    HorizontalCarouselViewModel_()
                        .id("venue-configs")
                        .epoxyModels(data)
                        .padding(horizontalListPadding)
                        .spacingBetweenItems(spacingBetweenItems)
                        .addTo(this@VenueListController)
                }
        }

        // The divider also appears on error with no events: an empty list in the ERROR state gets
        // the divider and the error footer, but no header.
        DividerEpoxyModel_()
            .id("all-events-divider")
            .margins(dividerMargins)
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .addIf(
                viewModel.allEvents.isNotEmpty() ||
                    viewModel.allEventsState.state == ListMetadata.State.ERROR,
                this
            )

        HeadlineHeaderViewModel_()
            .id("all-events-header")
            .headerText(context.getString(R.string.event_header_Events))
            .textPaddingBottom(6.dpToPx(context))
            .addIf(viewModel.allEvents.isNotEmpty(), this)

        // Events are added as individual rows rather than inside a carousel, which lets the footer
        // follow them as the list grows page by page.
        viewModel.allEvents.forEach {
            EventListEventItemViewModel_()
                .id("all${it.id}")
                .event(it)
                .displayPrice(
                    getDisplayPriceLogic.getDisplayPrice(
                        it.stats.getLowestPriceOrNullIfZeroPricingOptionEntity(),
                        PricingOptionDefaults.onVenueScreen(it)
                    )
                )
                .listener(allEventListener)
                .addTo(this)
        }

        // Always added, so the loading, error or idle state of the all-events paging stays visible
        // even when there are no events.
        ViewPaginationFooterEpoxyModel_()
            .id("all-events-footer")
            .state(viewModel.allEventsState.state)
            .errorMetadata(viewModel.allEventsState.listErrorMetadata)
            .addTo(this)

        // Venue configs are not checked, so a venue with configs but no events still shows the
        // empty message. Any non-NONE state, such as loading, suppresses it.
        if (
            viewModel.popularEventsState.state == ListMetadata.State.NONE &&
            viewModel.allEventsState.state == ListMetadata.State.NONE &&
            viewModel.popularEvents.isEmpty() &&
            viewModel.allEvents.isEmpty()
        ) {
            NoEventsViewModel_()
                .id()
                .emptyTextRes(R.string.error_emptyList)
                .addTo(this)
        }
    }

    /**
     * The casts assume only DiscoveryView views and DiscoveryContentEvent data come from the
     * popular carousel; any other type would throw ClassCastException. The tracking callback
     * unwraps the discovery content back to its Event.
     */
    private val popularEventClickListener = object : DiscoveryContentListener {
        override fun onClick(discoveryView: View) {
            listener.onClickPopularEvent(discoveryView as DiscoveryView)
        }

        override fun onTrackedChanged(data: DiscoveryContent, isTracked: Boolean) {
            listener.onTrackedChanged((data as DiscoveryContentEvent).data, isTracked)
        }
    }

    /**
     * Only clicks are forwarded from all-event rows; this adapter passes no tracking changes.
     */
    private val allEventListener = object : EventListEventItemView.Listener {
        override fun onClickEvent(event: Event) {
            listener.onClickAllEvent(event)
        }
    }
}
