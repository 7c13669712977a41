/*
 * Builds a tracking dashboard as one vertically scrolling list with three sections in order:
 * venues, events and performers. Each section has a title with a manage action, then shows its
 * items, a spinner while loading, or an empty message. The small composables at the top supply
 * these repeated pieces, and TrackingDashboardList assembles them from a TrackingDashboardUiModel.
 * Venues appear in a horizontal carousel that reports horizontal drags through
 * onVenueCarouselTouch. Events and performers are laid out as grid rows by chunking their lists,
 * with card props built through the mapper, cached with remember, and clicks routed to the
 * callbacks object.
 */
package com.galrotro.android.ui.views.tracking.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.utilities.GoogleMapsStaticMapsUrlHelper
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.views.tracking.compose.props.TrackingEventCardProps
import com.galrotro.android.ui.views.tracking.compose.props.TrackingPerformerCardProps
import com.galrotro.android.ui.views.tracking.compose.props.TrackingVenueCardProps
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.core.CurrencyCode

import kotlin.math.abs
import kotlin.math.max

/**
 * Full-width tertiary-colour message, inset 16dp horizontally, shown in place of a section that
 * has no items and is not loading.
 */
@Composable
fun EmptyText(text: String) {
    DesignSystemText(
        text = text,
        style = DesignSystemTypography.Style.Text3,
        color = DesignSystemTypography.Color.Tertiary,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
    )
}

/**
 * Centred spinner with 24dp above and below, shown in place of a section while its items are
 * loading and none are present yet.
 */
@Composable
fun LoadingRow() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        contentAlignment = Alignment.Center,
    ) {
        DesignSystemCircularProgressIndicator()
    }
}

@Composable
fun SectionDivider() {
    DesignSystemDivider(modifier = Modifier.padding(horizontal = 16.dp))
}

/**
 * Title on the left and a manage label on the right; SpaceBetween pushes the two to opposite edges
 * of the padded row.
 */
@Composable
fun SectionHeader(
    title: String,
    onClickManage: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DesignSystemText(
            text = title,
            style = DesignSystemTypography.Style.Text2Strong,
        )
        // The clickable modifier comes before sizeIn, so the tappable area covers the full minimum
        // 48dp height. wrapContentHeight then centres the text vertically within that height.
        DesignSystemText(
            text = stringResource(R.string.tracking_manage),
            style = DesignSystemTypography.Style.Text3,
            color = DesignSystemTypography.Color.Secondary,
            modifier = Modifier
                .clickable(role = Role.Button, onClick = onClickManage)
                .sizeIn(minHeight = 48.dp)
                .wrapContentHeight(),
        )
    }
}

/** Entire dashboard body in one scroll container (LazyColumn). */
@Composable
internal fun TrackingDashboardList(
    model: TrackingDashboardUiModel,
    eventGridColumnCount: Int,
    mapper: TrackingDashboardCardMapper,
    callbacks: TrackingDashboardCallbacks,
    contentBottomPadding: Dp,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState,
    onVenueCarouselTouch: (isDragging: Boolean) -> Unit,
) {
    // Clamped to at least 1 because chunked throws on a size of zero or less.
    val columns = max(1, eventGridColumnCount)
    // Event rows hold half the column count, using integer division. For example, 5 columns gives
    // 2 events per row, and 1 column gives 0, which is clamped to 1. Performer rows use the full
    // column count.
    val half = max(1, columns / 2)
    // chunked leaves the last row short when the count does not divide evenly; for example, 5
    // events with half 2 gives rows of 2, 2 and 1. The short row is padded with spacers further
    // down.
    val eventRows = model.events.chunked(half)
    val performerRows = model.performers.chunked(columns)

    // A single LazyColumn holds all three sections so they scroll together, and the caller owns
    // the scroll position through lazyListState. The bottom padding sits inside the scroll area,
    // so the last items can still scroll clear of it.
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        state = lazyListState,
        contentPadding = PaddingValues(bottom = contentBottomPadding),
    ) {
        /* Venues */
        item {
            SectionHeader(
                title = stringResource(R.string.tracking_venues),
                onClickManage = callbacks.onClickManageVenues,
            )
        }
        // Each section checks its states in this order: items, then loading, then empty. Items
        // that are already present are therefore still shown while the loading flag is set.
        if (model.venues.isNotEmpty()) {
            item {
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        // Reports while a horizontal drag that started on the carousel is in progress.
                        .pointerInput(Unit) {
                            // The key Unit keeps this handler running across recompositions
                            // instead of restarting it. Touch slop is the distance a pointer must
                            // travel before the movement counts as a drag.
                            val touchSlop = viewConfiguration.touchSlop
                            awaitEachGesture {
                                // requireUnconsumed = false lets the gesture start even when a
                                // child, such as a clickable card, has already consumed the down
                                // event.
                                val down = awaitFirstDown(requireUnconsumed = false)
                                var totalDragX = 0f
                                var totalDragY = 0f
                                var claimed = false
                                try {
                                    while (true) {
                                        // The Initial pass sees each event before the LazyRow and
                                        // its children do. Because nothing is consumed here, the
                                        // row still scrolls and the cards still receive their
                                        // clicks.
                                        val event = awaitPointerEvent(pass = PointerEventPass.Initial)
                                        if (!claimed) {
                                            // Only the pointer that started the gesture is
                                            // tracked. Its movement is summed into totalDragX and
                                            // totalDragY so that slow drags still add up.
                                            val change = event.changes.firstOrNull { it.id == down.id }
                                            if (change != null && change.pressed) {
                                                totalDragX += change.position.x - change.previousPosition.x
                                                totalDragY += change.position.y - change.previousPosition.y
                                                // The gesture is horizontal once the summed X
                                                // movement passes the slop and is larger than the
                                                // summed Y movement. With a slop of 8, dx 10 and dy
                                                // 4 qualify, while dx 10 and dy 12 do not yet,
                                                // though later movement can still tip the balance.
                                                val isHorizontalDrag =
                                                    abs(totalDragX) > touchSlop && abs(totalDragX) > abs(totalDragY)
                                                if (isHorizontalDrag) {
                                                    // Setting claimed stops further checks, so true is
                                                    // reported at most once per gesture.
                                                    claimed = true
                                                    onVenueCarouselTouch(true)
                                                }
                                            }
                                        }
                                        // The gesture ends only when every pointer is up, not just
                                        // the one being tracked.
                                        if (event.changes.all { !it.pressed }) break
                                    }
                                } finally {
                                    // The finally block also runs when the gesture coroutine is
                                    // cancelled, so every true report is paired with exactly one
                                    // false.
                                    if (claimed) onVenueCarouselTouch(false)
                                }
                            }
                        },
                    contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The key falls back from the venue id to the venue name to a position-based
                    // string. Keys must be unique within the row.
                    itemsIndexed(
                        model.venues,
                        key = { index, trackedVenue ->
                            trackedVenue.venue.id ?: trackedVenue.venue.name ?: "venue-$index"
                        },
                    ) { index, trackedVenue ->
                        val props = remember(trackedVenue, index) {
                            val tracked = trackedVenue.venue
                            val ctx = mapper.context
                            val dimens = mapper.scaledDimensions(
                                ctx.resources.getDimensionPixelSize(R.dimen.venue_image_width),
                                ctx.resources.getDimensionPixelSize(R.dimen.venue_image_height),
                                4,
                                4,
                            )
                            // The width and height from scaledDimensions are in pixels; they are
                            // divided by density below to get dp.
                            val width = dimens.width
                            val height = dimens.height
                            // The static map is requested at 60% of the card's pixel size; for
                            // example, 500×300 px gives a 300×180 map image.
                            val staticMapUrl = GoogleMapsStaticMapsUrlHelper.Builder(ctx).apply {
                                zoom = 13
                                markerColorRes = R.color.sg_brand_primary
                                styles.add("feature:all|visibility:simplified")
                                styles.add("feature:poi|visibility:off")
                                markerSize = GoogleMapsStaticMapsUrlHelper.MarkerSize.LARGE
                                this.width = (width * 0.6f).toInt()
                                this.height = (0.6f * height).toInt()
                                venue = tracked
                            }
                                .build()
                                .imageUrl
                            // Pixels are converted to dp by dividing by density; for example, 500
                            // px at density 2.5 is 200dp.
                            val density = mapper.density
                            TrackingVenueCardProps(
                                imageUrl = staticMapUrl,
                                name = tracked.name,
                                location = tracked.displayLocation,
                                imageWidth = (width / density).dp,
                                imageHeight = (height / density).dp,
                                onClick = {
                                    callbacks.onClickVenue(trackedVenue.venue, index.toLong())
                                },
                            )
                        }
                        TrackingVenueCardComposables.TrackingVenueCard(props = props)
                    }
                }
            }
        } else if (model.venuesLoading) {
            item {
                LoadingRow()
            }
        } else {
            item {
                EmptyText(text = stringResource(R.string.tracking_empty_venues))
            }
        }

        item { SectionDivider() }

        /* Events */
        item {
            SectionHeader(
                title = stringResource(R.string.tracking_events),
                onClickManage = callbacks.onClickManageEvents,
            )
        }
        if (model.events.isNotEmpty()) {
            // Each chunk becomes one horizontal Row of event cards inside the list.
            items(eventRows) { rowEvents ->
                val cardEvents = rowEvents
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    for (trackedEvent in cardEvents) {
                        // Props are cached per tracked event, so date and price formatting runs
                        // again only when that event object changes.
                        val eventProps = remember(trackedEvent) {
                            val context = mapper.context
                            val event = trackedEvent.event
                            val eventCardWidthDp: Float
                            val eventCardHeightDp: Dp?
                            if (mapper.isTablet) {
                                val dims = mapper.scaledDimensions(
                                    dpToPx(72, context),
                                    ViewUtils.dpToPx(97f, context).toInt(),
                                    5,
                                    6,
                                )
                                val density = mapper.density
                                eventCardWidthDp = dims.width / density
                                eventCardHeightDp = Dp(dims.height * 0.66f / density)
                            } else {
                                eventCardWidthDp = 72f
                                eventCardHeightDp = null
                            }
                            // A null price picks the no-price location string and no price line.
                            // Otherwise the price gets its own line and the location uses the
                            // with-price string.
                            val price = mapper.priceHelper.formattedPriceOrNull(
                                event.stats.lowestAllInPriceOrNullIfZero,
                                CurrencyCode.USD,
                            )
                            TrackingEventCardProps(
                                imageUrl = event.getImage(Image.LandscapeSize.MONGO),
                                title = event.shortTitle.orEmpty(),
                                date = mapper.eventDateFormatter.getEventDayDateTime(context, event),
                                price = price?.let {
                                    context.getString(R.string.event_lowest_price, it)
                                },
                                location = if (price == null) {
                                    context.getString(
                                        R.string.tracking_event_location_no_price,
                                        event.venue?.name,
                                        event.venue?.displayLocation,
                                    )
                                } else {
                                    context.getString(
                                        R.string.tracking_event_location_with_price,
                                        event.venue?.name,
                                        event.venue?.displayLocation,
                                    )
                                },
                                imageWidth = eventCardWidthDp.dp,
                                imageHeight = eventCardHeightDp,
                                showTrackingHeart = false,
                                isTracked = trackedEvent.isTracked,
                                onClick = { callbacks.onClickEvent(trackedEvent.event) },
                            ) {}
                        }
                        // Giving every card weight 1 splits the row width equally among all
                        // weighted children, spacers included.
                        TrackingEventCardComposables.TrackingEventCard(
                            props = eventProps,
                            modifier = Modifier.weight(1f),
                        )
                    }
                    // Each missing slot in a short row is filled with a weighted spacer, so the
                    // last row's cards stay the same width as full rows. For example, half 2 with
                    // 1 card adds 1 spacer, and the card keeps half the width.
                    val gridHalf = half
                    val n = gridHalf.coerceAtLeast(1)
                    repeat((n - cardEvents.size).coerceAtLeast(0)) {
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
            // This divider comes after the event rows and is added only when events are present.
            item {
                DesignSystemDivider(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
            }
        } else if (model.eventsLoading) {
            item {
                LoadingRow()
            }
        } else {
            item {
                EmptyText(text = stringResource(R.string.tracking_empty_events))
            }
        }

        item { SectionDivider() }

        /* Performers */
        item {
            SectionHeader(
                title = stringResource(R.string.tracking_performers),
                onClickManage = callbacks.onClickManagePerformers,
            )
        }
        if (model.performers.isNotEmpty()) {
            // Unlike event rows, performer rows have their own 16dp padding and 16dp gaps between
            // cards.
            items(performerRows) { rowPerformers ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    for (trackedPerformer in rowPerformers) {
                        val performerProps = remember(trackedPerformer) {
                            val performer = trackedPerformer.performer
                            val context = mapper.context
                            // A missing stats object counts as 0 events. The count is passed both
                            // to choose the plural form and as the number in the text.
                            val eventCount = performer.stats?.eventCount ?: 0
                            TrackingPerformerCardProps(
                                imageUrl = performer.images?.getSquarishImage(Image.SquarishSize.IPAD_EVENT_MODAL),
                                name = performer.name,
                                eventsText = context.resources.getQuantityString(
                                    R.plurals.events_count_fmt,
                                    eventCount,
                                    eventCount,
                                ),
                                showTrackingHeart = false,
                                isTracked = trackedPerformer.isTracking,
                                onClick = { callbacks.onClickPerformer(trackedPerformer.performer) },
                            ) {}
                        }
                        TrackingPerformerCardComposables.TrackingPerformerCard(
                            props = performerProps,
                            modifier = Modifier.weight(1f),
                        )
                    }
                    // Performer rows are padded to the full column count in the same way event
                    // rows are padded to half of it.
                    val pHalf = columns
                    val np = pHalf.coerceAtLeast(1)
                    repeat((np - rowPerformers.size).coerceAtLeast(0)) {
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
        } else if (model.performersLoading) {
            item {
                LoadingRow()
            }
        } else {
            item {
                EmptyText(text = stringResource(R.string.tracking_empty_performers))
            }
        }
    }
}
