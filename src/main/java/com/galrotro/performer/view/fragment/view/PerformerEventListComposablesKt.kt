/*
 * Draws the event lists on a performer page: a nearby-events section and an all-events section,
 * each chosen by an async load state. Loading shows shimmering placeholder rows, failure shows a
 * message with a retry callback, and success shows tappable event rows. EventsAvailableContent
 * puts them in order and gives both sections the same click handler and padding. The all-events
 * list pages itself: while more pages remain, an effect runs on the screen's shared ScrollState
 * with the current paginate callback. Section titles depend on the performer's header type, with a
 * generic wording for every other type.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.compose.extensions.ifTrue
import com.galrotro.android.compose.extensions.shimmer
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.theme.DesignSystemTheme
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.presentation.GalroTroApiFailureProps
import com.galrotro.domain.view.extensions.getDisplayLocation
import com.galrotro.domain.view.extensions.decodeToVerboseMessage
import com.galrotro.performer.presentation.props.AllEventsView
import com.galrotro.performer.presentation.props.EventItemProps
import com.galrotro.performer.presentation.props.NearbyEventsView
import com.galrotro.performer.presentation.props.TraditionalEventsProps
import com.galrotro.performer.view.HeaderType
import com.galrotro.performer.view.headerType
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.PaginatableProps
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
internal fun AllEventsSection(
    performer: Performer,
    props: AsyncProps<AllEventsView, *>,
    onEventClicked: (EventItemProps) -> Unit,
    padding: PaddingValues,
    scrollState: ScrollState,
) {
    // Loading draws four placeholder rows. Failure turns the error data into text and passes its
    // retry callback through unchanged. Only Success draws the header, so no title shows while
    // loading or after failure.
    when (props) {
        is AsyncProps.Loading ->
            repeat(4) { EventRowLoading(Modifier.padding(padding)) }

        is AsyncProps.Failure ->
            EventsPageFailure(
                modifier = Modifier.padding(padding),
                message = props.error.data.decodeToVerboseMessage(),
                onRetryClicked = props.error.retry,
            )

        is AsyncProps.Success -> AllEventsSuccess(
            performer = performer,
            view = props.data,
            onEventClicked = onEventClicked,
            padding = padding,
            scrollState = scrollState,
        )
    }
}

@Composable
internal fun AllEventsSuccess(
    performer: Performer,
    view: AllEventsView,
    onEventClicked: (EventItemProps) -> Unit,
    padding: PaddingValues,
    scrollState: ScrollState,
) {
    // Header types other than the four listed, including any added later, fall to the generic
    // title, so a new type needs no change here to render.
    EventsListHeader(
        title = when (performer.headerType) {
            HeaderType.SHOW -> stringResource(R.string.performer_all_events_section_title_for_shows)
            HeaderType.GAME -> stringResource(R.string.performer_all_events_section_title_for_games)
            HeaderType.SOCCER_MATCH -> stringResource(R.string.performer_all_events_section_title_for_soccer_matches)
            HeaderType.VEHICULAR_RACE -> stringResource(R.string.performer_all_events_section_title_for_vehicular_races)
            else -> stringResource(R.string.performer_all_events_section_title_generic)
        },
        modifier = Modifier
            .padding(padding)
            .padding(top = 8.dp, bottom = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
    )

    // The header is drawn for both variants, so an empty list still gets a titled section above
    // the no-events message.
    when (view) {
        is AllEventsView.UpcomingEvents -> {
            // Events already loaded are drawn first, and the footer below them depends on the
            // state of the last page request.
            EventItems(
                events = view.events.data.toImmutableList(),
                padding = padding,
                onEventClicked = onEventClicked,
            )

            // Footer order: a loading last page shows five placeholders, and a failed one shows a
            // retry wired to lastPage.retry. Only when the last page neither loads nor fails is
            // the list checked for more pages. With MorePages, auto-pagination is armed and
            // placeholders mark where the next page will appear. Otherwise the list ends with
            // nothing below it.
            when (val lastPage = view.lastPage.data) {
                is AllEventsView.LastPage.Loading ->
                    repeat(5) { EventRowLoading(modifier = Modifier.padding(padding)) }

                is AllEventsView.LastPage.Failure ->
                    EventsPageFailure(
                        modifier = Modifier.padding(padding),
                        message = lastPage.decodeToVerboseMessage(),
                        onRetryClicked = view.lastPage.retry,
                    )

                else -> when (val next = view.events) {
                    is PaginatableProps.MorePages -> {
                        // Keyed on view, this keeps the same paginate lambda across recompositions
                        // until a new view arrives. The LaunchedEffect key below then stays
                        // stable, and the effect restarts only when a new page state brings a new
                        // callback.
                        val currentPaginate = remember(view) { next.paginate }
                        // The ScrollState works in pixels, so the 200 dp load offset is converted
                        // with the current density. For example, a density of 2.75 gives 550 px.
                        val threshold = with(LocalDensity.current) { 200.dp.toPx() }

                        // The effect is cancelled when this branch leaves composition, for example
                        // when the last page starts loading or fails. It is relaunched when either
                        // key changes.
                        LaunchedEffect(scrollState, currentPaginate) {
                            scrollState.autoPaginate(
                                currentPaginate = currentPaginate,
                                loadOffset = threshold,
                            )
                        }

                        // These placeholder rows also give the scroll content extra height below
                        // the loaded events.
                        repeat(5) { EventRowLoading(modifier = Modifier.padding(padding)) }
                    }

                    else -> Unit
                }
            }
        }

        is AllEventsView.NoUpcomingEvents -> NoEventsAvailable(
            name = performer.name,
            onTrackPressed = view.onTrackPressed,
            padding = padding,
        )
    }
}

@Composable
internal fun EventItems(
    events: ImmutableList<EventItemProps>,
    onEventClicked: (EventItemProps) -> Unit,
    padding: PaddingValues,
) {
    // A plain forEach composes every row at once rather than lazily. The whole list becomes part
    // of the scrollable column that the ScrollState measures.
    events.forEach { props ->
        val event = props.event

        // Keying by event id keeps each row's composition state with its event when the list is
        // reordered or a page is inserted.
        key(event.id) {
            // The venue name wins when a venue object exists; otherwise the event's display
            // location is used. clickable comes before padding in the chain, so the padded margins
            // are part of the tap area too.
            EventRow(
                date = event.eventDateTime,
                title = event.title,
                location = event.venue?.name ?: event.venueDisplayLocation,
                price = props.displayFromPrice,
                promotion = event.promotion,
                modifier = Modifier
                    .clickable { onEventClicked(props) }
                    .fillMaxWidth()
                    .padding(padding)
                    .padding(vertical = 8.dp),
            )
        }
    }
}

@Composable
internal fun EventsAvailableContent(
    performer: Performer,
    eventsAvailable: TraditionalEventsProps.EventsAvailable,
    callout: CalloutItemProps?,
    padding: PaddingValues,
    scrollState: ScrollState,
) {
    // One handler serves both sections, so a tap on the same event in either list behaves the
    // same.
    val onEventClicked = eventsAvailable.onEventClicked

    NearbyEventsSection(performer, eventsAvailable.nearbyEvents, onEventClicked, padding)
    EventDivider()

    // The callout and its divider appear together, so a missing callout leaves a single divider
    // between the two sections.
    if (callout != null) {
        Callout(callout, modifier = Modifier.padding(padding))
        EventDivider()
    }

    AllEventsSection(performer, eventsAvailable.allEvents, onEventClicked, padding, scrollState)
}

@Composable
internal fun EventsListHeader(
    title: String,
    modifier: Modifier,
) {
    DesignSystemText(
        text = title,
        style = DesignSystemTypography.Style.Heading3,
        modifier = modifier,
    )
}

@Composable
internal fun NearbyEventsSection(
    performer: Performer,
    props: AsyncProps<NearbyEventsView, *>,
    onEventClicked: (EventItemProps) -> Unit,
    padding: PaddingValues,
) {
    // The title is worked out before any row is drawn, and it can come out null in one case,
    // handled at the header call.
    val headerType = performer.headerType
    val context = LocalContext.current
    val title = when (props) {
        is AsyncProps.Success -> {
            // Both success variants carry a nullable location, taken out once so the branches
            // below can share it.
            val location = when (val data = props.data) {
                is NearbyEventsView.NoUpcomingEvents -> data.location
                is NearbyEventsView.UpcomingEvents -> data.location
            }

            // With no upcoming events, the title says so, worded by header type and by whether a
            // display location can be made. With upcoming events, the title is just the display
            // location, which may be null.
            when (props.data) {
                is NearbyEventsView.NoUpcomingEvents -> {
                    // A null location and a location with no display form both take the
                    // location-unknown wording.
                    when (val displayLocation = location?.getDisplayLocation(context)) {
                        null -> {
                            when (headerType) {
                                HeaderType.SHOW -> stringResource(R.string.performer_nearby_events_empty_section_title_location_unknown_shows)
                                HeaderType.GAME -> stringResource(R.string.performer_nearby_events_empty_section_title_location_unknown_games)
                                HeaderType.SOCCER_MATCH -> stringResource(R.string.performer_nearby_events_empty_section_title_location_unknown_soccer_matches)
                                HeaderType.VEHICULAR_RACE -> stringResource(R.string.performer_nearby_events_empty_section_title_location_unknown_vehicular_races)
                                else -> stringResource(R.string.performer_nearby_events_empty_section_title_location_unknown_generic)
                            }
                        }

                        else -> {
                            val string = when (headerType) {
                                HeaderType.SHOW -> stringResource(R.string.performer_nearby_events_empty_section_title_location_known_shows)
                                HeaderType.GAME -> stringResource(R.string.performer_nearby_events_empty_section_title_location_known_games)
                                HeaderType.SOCCER_MATCH -> stringResource(R.string.performer_nearby_events_empty_section_title_location_known_soccer_matches)
                                HeaderType.VEHICULAR_RACE -> stringResource(R.string.performer_nearby_events_empty_section_title_location_known_vehicular_races)
                                else -> stringResource(R.string.performer_nearby_events_empty_section_title_location_known_generic)
                            }

                            // The known-location string is used as a format pattern with the
                            // display location as its only argument, formatted with the default
                            // locale.
                            String.format(string, displayLocation)
                        }
                    }
                }

                is NearbyEventsView.UpcomingEvents -> location?.getDisplayLocation(context)
            }
        }

        is AsyncProps.Loading -> stringResource(R.string.performer_shimmer_loading_placeholder)
        is AsyncProps.Failure -> {
            when (headerType) {
                HeaderType.SHOW -> stringResource(R.string.performer_nearby_events_failure_section_title_for_shows)
                HeaderType.GAME -> stringResource(R.string.performer_nearby_events_failure_section_title_for_games)
                HeaderType.SOCCER_MATCH -> stringResource(R.string.performer_nearby_events_failure_section_title_for_soccer_matches)
                HeaderType.VEHICULAR_RACE -> stringResource(R.string.performer_nearby_events_failure_section_title_for_vehicular_races)
                else -> stringResource(R.string.performer_nearby_events_failure_section_title_generic)
            }
        }
    }

    // The test tag lets tests find this title. Shimmer applies only while loading, when the title
    // is the placeholder string. The null fallback is reached only for upcoming events without a
    // displayable location.
    EventsListHeader(
        modifier = Modifier
            .testTag("NEARBY_TITLE")
            .ifTrue(props is AsyncProps.Loading) { shimmer() }
            .padding(padding)
            .padding(top = 8.dp, bottom = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
        title = title ?: stringResource(R.string.nearby_events_location_unknown),
    )

    // The nearby section uses three placeholder rows, against four and five in the all-events
    // section.
    when (props) {
        is AsyncProps.Loading ->
            repeat(3) { EventRowLoading(modifier = Modifier.padding(padding)) }

        is AsyncProps.Failure ->
            EventsPageFailure(
                modifier = Modifier.padding(padding),
                message = props.error.data.decodeToVerboseMessage(),
                onRetryClicked = props.error.retry,
            )

        is AsyncProps.Success -> when (val data = props.data) {
            is NearbyEventsView.UpcomingEvents ->
                EventItems(
                    events = data.events.toImmutableList(),
                    padding = padding,
                    onEventClicked = onEventClicked,
                )

            is NearbyEventsView.NoUpcomingEvents ->
                NoNearbyEvents(
                    performer = performer,
                    onTrackPressed = data.onTrackPressed,
                    modifier = Modifier.padding(padding),
                )
        }
    }
}

@Composable
internal fun NoNearbyEvents(
    performer: Performer,
    onTrackPressed: (() -> Unit)?,
    modifier: Modifier,
) {
    // When onTrackPressed switches between null and non-null, the content expands in or shrinks
    // out vertically instead of appearing or vanishing at once.
    AnimatedVisibility(
        visible = onTrackPressed != null,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        noNearbyEventsContent(modifier, performer, onTrackPressed)
    }
}

@Composable
internal fun GalroTroApiFailureProps.decodeToVerboseMessage(): String {
    // This passes performer_failure_body_all for both resource arguments. Because it is
    // @Composable, it can only be called during composition, as the failure branches in this file
    // do.
    return decodeToVerboseMessage(
        R.string.performer_failure_body_all,
        R.string.performer_failure_body_all,
    )
}
