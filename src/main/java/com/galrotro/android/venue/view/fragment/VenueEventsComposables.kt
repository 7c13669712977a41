/*
 * Builds the Compose UI for a venue screen's event sections: a vertical list of all-event rows, a
 * horizontally scrolling carousel of popular-event cards and one of seating-chart cards, each
 * under a shared SectionHeader, with a divider after each carousel. The section functions decide
 * whether anything appears at all: empty input hides a section, except that the all-events section
 * still shows its error state. They then pass their lists to carousels, which build their LazyRow
 * content through the two private lambda builders so each card gets a stable key and content type.
 * Click callbacks pass down unchanged to the cards, which call them with the tapped Event or
 * VenueConfig.
 */
package com.galrotro.android.venue.view.fragment

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorStateAction
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorState
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.ListingStats
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.VenueConfig
import java.math.BigDecimal
import java.util.Calendar

/**
 * Returns the LazyRow content for the popular-events carousel: one item per event, keyed by event
 * id so scroll position and item state follow the event when the list changes, with a shared
 * content type so item layouts can be reused. The tracked flag and count are looked up per event,
 * so an id missing from trackedIds shows as untracked and one missing from counts gets a null
 * count. Ids must be unique within the list, because Compose lazy lists throw on duplicate keys.
 */
private fun venueEventsLambda3(
    list: List<Event>,
    trackedIds: Set<Long>,
    counts: Map<Long, BigDecimal?>,
    formatCount: (BigDecimal) -> String,
    onEventClick: (Event) -> Unit,
    onHeartClick: (Event) -> Unit
): LazyListScope.() -> Unit = lambda@{
    items(
        items = list,
        key = { it.id },
        contentType = { "event" },
    ) { event ->
        PopularEventCard(
            event = event,
            isTracked = event.id in trackedIds,
            count = counts[event.id],
            formatCount = formatCount,
            onCardClick = onEventClick,
            onHeartClick = onHeartClick,
        )
    }
}

/**
 * Same kind of builder for seating charts: one SeatingChartCard per config, keyed by config id,
 * which likewise must be unique within the list.
 */
private fun venueEventsLambda9(
    list: List<VenueConfig>,
    onChartClick: (VenueConfig) -> Unit
): LazyListScope.() -> Unit = dsl@{
    items(
        items = list,
        key = { it.id },
        contentType = { "chart" },
    ) { config ->
        SeatingChartCard(config = config, onClick = onChartClick)
    }
}

/**
 * Sample events built through a local helper. Calendar months are zero-based, so month 3 with day
 * 15 gives April 15 (event 1 at 19:30). The helper sets seconds to zero but leaves any other
 * fields that Calendar.getInstance filled from the current time, such as milliseconds.
 */
private val samples: List<Event> = run {
    fun event(
        id: Long,
        title: String,
        shortTitle: String?,
        lowestPrice: java.math.BigDecimal?,
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        minute: Int,
    ) = Event(
        id = id,
        title = title,
        shortTitle = shortTitle,
        stats = ListingStats(lowestBasePrice = lowestPrice),
        dateTimeLocal = Calendar.getInstance().apply {
            set(year, month, day, hour, minute, 0)
        }.time,
    )

    listOf(
        event(1, "Knicks vs Lakers", "Knicks vs Lakers", BigDecimal("45"), 2026, 3, 15, 19, 30),
        event(2, "Taylor Swift: The Eras Tour", "Taylor Swift", BigDecimal("120"), 2026, 4, 3, 20, 0),
        event(3, "Cavaliers at Raptors - E Conf Semis (Home Game 1)", "Cavaliers at Raptors - E Conf Semis (Home Game 1)", BigDecimal("160"), 2026, 4, 1, 19, 30),
    )
}

/**
 * Preformatted text for one row of the all-events list. eventId links the row back to its Event in
 * AllEventsSection, and each nullable field, when null, makes AllEventRow drop that piece of text.
 */
data class AllEventRowData(
    val eventId: Long,
    val dateLabel: String,
    val dayTime: String?,
    val titleText: String,
    val priceText: String?,
    val locationText: String?,
)

/**
 * Sample rows that match the first two sample events by id; row 1's "Apr 15" agrees with event 1's
 * zero-based Calendar month 3.
 */
private val samples2: List<AllEventRowData> = listOf(
    AllEventRowData(eventId = 1, dateLabel = "Apr 15", dayTime = "Tue, 7:30 PM", titleText = "Knicks vs Lakers at MSG", priceText = "$45", locationText = "Madison Square Garden - New York, NY"),
    AllEventRowData(eventId = 2, dateLabel = "May 3", dayTime = "Sun, 8:00 PM", titleText = "Taylor Swift at MSG", priceText = "$120", locationText = "Madison Square Garden - New York, NY"),
)

/**
 * Lays out one all-events row: a fixed 96dp date column with an optional day/time line, then a
 * title column that takes the remaining width. The caller's modifier is applied before the
 * padding, so a clickable passed in from AllEventsSection covers the whole padded row.
 */
@Composable
internal fun AllEventRow(
    modifier: Modifier,
    data: AllEventRowData,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 20.dp,
                vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
            ),
        verticalAlignment = Alignment.Top,
    ) {
        Column(modifier = Modifier.width(96.dp)) {
            DesignSystemText(
                text = data.dateLabel,
                style = DesignSystemTypography.Style.Text3Strong,
                color = DesignSystemTypography.Color.Primary,
            )
            if (data.dayTime != null) {
                DesignSystemSpacer(Spacing.Vertical.Grouped)
                DesignSystemText(
                    text = data.dayTime,
                    style = DesignSystemTypography.Style.Text4,
                    color = DesignSystemTypography.Color.Secondary,
                )
            }
        }
        DesignSystemSpacer(Spacing.Horizontal)
        // The weight gives this column all the width left after the date column and spacer, so a
        // long title ellipsizes on one line instead of widening the row.
        Column(modifier = Modifier.weight(1f)) {
            DesignSystemText(
                text = data.titleText,
                style = DesignSystemTypography.Style.Text3Strong,
                color = DesignSystemTypography.Color.Primary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            DesignSystemSpacer(Spacing.Vertical.Grouped)
            // Weighted children are measured after unweighted ones, so the price gets its natural
            // width first and the location takes what remains, ellipsizing on one line.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (data.priceText != null) {
                    DesignSystemText(
                        text = data.priceText,
                        style = DesignSystemTypography.Style.Text4Strong,
                        color = DesignSystemTypography.Color.Money,
                        modifier = Modifier.wrapContentWidth(),
                    )
                }
                // The 0.5dp separator appears only when both neighbours exist. For example, a row
                // with price "$45" and a location shows price, bar, location, while a row with
                // only a location shows the location alone.
                if (data.priceText != null && data.locationText != null) {
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .width(0.5.dp)
                            .height(16.dp)
                            .background(DesignSystemTheme.colors.divider),
                    )
                }
                if (data.locationText != null) {
                    DesignSystemText(
                        text = data.locationText,
                        style = DesignSystemTypography.Style.Text4,
                        color = DesignSystemTypography.Color.Secondary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}

/**
 * Shared heading for all three sections: full width, with the same 20dp side inset used by the
 * rows and by the carousels' content padding.
 */
@Composable
internal fun SectionHeader(
    title: String,
    modifier: Modifier = Modifier,
) {
    DesignSystemText(
        text = title,
        style = DesignSystemTypography.Style.Heading4,
        color = DesignSystemTypography.Color.Primary,
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 16.dp),
    )
}

/**
 * Renders the all-events list followed by a loading or error footer. With rows present, it shows
 * the header, the rows, and then either a spinner while isLoading or an error with retry when
 * hasError (loading wins if both are set), and returns early. With no rows, it shows the header
 * and error only when hasError, and shows nothing while merely loading.
 */
@Composable
internal fun AllEventsSection(
    eventRows: List<AllEventRowData>,
    events: List<Event>,
    onEventClick: (Event) -> Unit,
    isLoading: Boolean,
    hasError: Boolean,
    onRetry: () -> Unit,
) {
    // Keeping the callback in updated state lets the remembered click modifiers below call the
    // newest onEventClick without being rebuilt when the caller passes a new lambda.
    val latestOnEventClick = rememberUpdatedState(onEventClick)
    if (eventRows.isNotEmpty()) {
        // Rows carry only ids, so events are indexed by id once per new events list; if two events
        // share an id, associateBy keeps the last one.
        val eventsById = remember(events) { events.associateBy { it.id } }
        SectionHeader(title = stringResource(R.string.venue_all_events))
        // key(row.eventId) ties each row's remembered state to its event id rather than its
        // position, so inserting or removing rows does not move one event's click modifier onto
        // another.
        eventRows.forEachIndexed { index, row ->
            key(row.eventId) {
                // The divider is chosen by list index, so it appears before every row after the
                // first, including a row whose event is absent from eventsById.
                if (index > 0) {
                    DesignSystemDivider(modifier = Modifier.padding(horizontal = 16.dp))
                }

                // A row whose id has no matching Event draws nothing beyond its divider.
                val event = eventsById[row.eventId]
                event?.let {
                    AllEventRow(
                        modifier = remember(it) {
                            Modifier.clickable {
                                latestOnEventClick.value(it)
                            }
                        },
                        data = row,
                    )
                }
            }
        }

        when {
            isLoading -> Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = DesignSystemTheme.dimensions.contentVerticalMargin),
                contentAlignment = Alignment.Center,
            ) {
                DesignSystemCircularProgressIndicator(
                    modifier = Modifier.size(48.dp),
                )
            }

            hasError -> SectionError(onRetry = onRetry)
            else -> Unit
        }

        return
    }

    if (hasError) {
        SectionHeader(title = stringResource(R.string.venue_all_events))
        SectionError(
            onRetry = onRetry,
        )
    }
}

/**
 * Draws a 152dp-wide card with a 152x104 image, an optional count badge over the image's
 * bottom-left corner, a tracking heart at its top-right, and the title and date below. Tapping the
 * card calls onCardClick and tapping the heart calls onHeartClick, both with this event.
 */
@Composable
internal fun PopularEventCard(
    event: Event,
    isTracked: Boolean,
    count: BigDecimal?,
    formatCount: (BigDecimal) -> String,
    onCardClick: (Event) -> Unit,
    onHeartClick: (Event) -> Unit,
) {
    // The badge text is the formatter's output with a plus sign appended, and a null count gives
    // no badge. For example, if formatCount turns 1200 into "$1,200", the badge reads "$1,200+".
    val formattedCount = count?.let { formatCount(it) + "+" }
    // Picks the event's image at the HUGE squarish size, which is passed directly to SgImage as
    // its url.
    val item = event.getImage(Image.SquarishSize.HUGE)

    Box(
        modifier = Modifier.width(152.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // This click target is the outer Box's first child, so it sits beneath the column.
        // matchParentSize sizes it to the Box only after the column has been measured, so it spans
        // the whole card, image and text, without changing the card's size. The layout block
        // measures it and places it unchanged at the origin.
        Box(
            modifier = Modifier
                .matchParentSize()
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    layout(placeable.width, placeable.height) {
                        placeable.place(0, 0)
                    }
                }
                .clip(DesignSystemTheme.shapes.card)
                .clickable { onCardClick(event) }
        )

        Column(
            modifier = Modifier.width(152.dp),
        ) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                // The description falls back from shortTitle to title, the same text shown under
                // the image.
                SgImage(
                    url = item,
                    description = event.shortTitle ?: event.title,
                    modifier = Modifier
                        .width(152.dp)
                        .height(104.dp)
                        .clip(DesignSystemTheme.shapes.card),
                    contentScale = ContentScale.FillBounds,
                )

                // Padding before the background keeps the badge 8dp in from the image edges, and
                // padding after it forms the badge's inner spacing.
                if (formattedCount != null) {
                    DesignSystemText(
                        text = formattedCount,
                        style = DesignSystemTypography.Style.Text3Strong,
                        color = DesignSystemTypography.Color.PrimaryAlt,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(bottom = 8.dp, start = 8.dp)
                            .background(
                                color = Color.Black.copy(alpha = 0.64f),
                                shape = RoundedCornerShape(8.dp),
                            )
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                    )
                }

                // The heart is aligned to the image's top-right corner; its trailing lambda
                // reports this event to onHeartClick.
                TrackingHeartButton(
                    isTracked = isTracked,
                    trackedColor = Color.White,
                    modifier = Modifier
                        .align(Alignment.TopEnd),
                ) {
                    onHeartClick(event)
                }
            }

            DesignSystemSpacer(Spacing.Vertical.Small)

            DesignSystemText(
                text = event.shortTitle ?: event.title,
                style = DesignSystemTypography.Style.Text2Strong,
                color = DesignSystemTypography.Color.Primary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // The date line is omitted when dateTimeLocal is null. Otherwise DateUtils formats it
            // in the device's locale, with abbreviated weekday, month and time and no year.
            event.dateTimeLocal?.let {
                DesignSystemText(
                    text = DateUtils.formatDateTime(LocalContext.current, it.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_NO_YEAR),
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Secondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * Shows nothing for an empty list; otherwise it shows a header, the carousel and a trailing
 * divider, passing all data and callbacks through unchanged.
 */
@Composable
internal fun PopularEventsSection(
    events: List<Event>,
    trackedIds: Set<Long>,
    counts: Map<Long, BigDecimal?>,
    onEventClick: (Event) -> Unit,
    onHeartClick: (Event) -> Unit,
) {
    if (events.isEmpty()) return

    SectionHeader(title = stringResource(R.string.venue_popular_events))
    PopularEventsCarousel(
        events = events,
        trackedIds = trackedIds,
        counts = counts,
        onEventClick = onEventClick,
        onHeartClick = onHeartClick,
    )
    DesignSystemDivider(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
        ),
    )
}

@Composable
private fun PopularEventsCarousel(
    events: List<Event>,
    trackedIds: Set<Long>,
    counts: Map<Long, BigDecimal?>,
    onEventClick: (Event) -> Unit,
    onHeartClick: (Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Created when this composable first enters composition and never recreated, because remember
    // has no keys; every content lambda built below captures this same formatter.
    val formatCount = remember {
        CurrencyFormatting.newNoDecimalCurrencyFormatter()
    }

    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = remember(events, trackedIds, counts, onEventClick, onHeartClick) {
            venueEventsLambda3(
                list = events,
                trackedIds = trackedIds,
                counts = counts,
                formatCount = formatCount,
                onEventClick = onEventClick,
                onHeartClick = onHeartClick
            )
        }
    )
    DesignSystemSpacer(Spacing.Vertical.Small)
}

/**
 * Card for one seating chart: a 152x104 tinted box holding the chart thumbnail scaled to fit, then
 * the venue name. The column is clipped to the card shape before it is made clickable, so the
 * click ripple follows the rounded corners.
 */
@Composable
internal fun SeatingChartCard(
    config: VenueConfig,
    onClick: (VenueConfig) -> Unit,
) {
    Column(
        modifier = Modifier
            .width(152.dp)
            .clip(DesignSystemTheme.shapes.card)
            .clickable { onClick(config) },
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Box(
            modifier = Modifier
                .width(152.dp)
                .height(104.dp)
                .clip(DesignSystemTheme.shapes.card)
                .background(DesignSystemTheme.colors.backgroundControlDisabled),
            contentAlignment = Alignment.Center,
        ) {
            // A null map config or thumbnail gives SgImage a null url, while the disabled-control
            // background still fills the box.
            val item = config.mapConfig?.thumbnail?.small
            SgImage(
                url = item,
                description = config.venueName,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                contentScale = ContentScale.Fit,
            )
        }

        val venueName = config.venueName
        // A null or empty name skips both the spacer and the text, leaving the card as the image
        // box alone.
        if (!venueName.isNullOrEmpty()) {
            DesignSystemSpacer(Spacing.Vertical.Grouped)
            DesignSystemText(
                text = venueName,
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Secondary,
                maxLines = 1,
                overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
                modifier = Modifier.padding(bottom = 4.dp),
            )
        }
    }
}

/**
 * Works like PopularEventsSection for charts: nothing when the list is empty, otherwise a header,
 * the carousel and a divider.
 */
@Composable
internal fun SeatingChartsSection(
    charts: List<VenueConfig>,
    onChartClick: (VenueConfig) -> Unit,
) {
    if (charts.isEmpty()) return

    SectionHeader(title = stringResource(R.string.venue_seating_charts))

    SeatingChartsCarousel(
        charts = charts,
        onChartClick = onChartClick,
    )

    DesignSystemDivider(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
        ),
    )
}

/**
 * Horizontal chart row with the same 20dp inset and 8dp gaps as the events carousel; its content
 * lambda is remembered against charts and onChartClick.
 */
@Composable
private fun SeatingChartsCarousel(
    charts: List<VenueConfig>,
    onChartClick: (VenueConfig) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = remember(charts, onChartClick) {
            venueEventsLambda9(list = charts, onChartClick = onChartClick)
        }
    )
    DesignSystemSpacer(Spacing.Vertical.Small)
}

/**
 * Full-width error state with a fixed icon, title and a retry action that calls onRetry.
 * AllEventsSection uses it both below its rows and, when there are no rows, on its own under the
 * header.
 */
@Composable
private fun SectionError(
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    DesignSystemErrorState(
        painter = painterResource(id = R.drawable.sg_ic_error_outline_white_48dp),
        iconTint = DesignSystemTheme.colors.iconPrimary,
        title = stringResource(R.string.venue_section_loading_error),
        description = null,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 12.dp),
        action = DesignSystemErrorStateAction(
            label = stringResource(R.string.venue_retry),
            onClick = onRetry,
        ),
    )
}
