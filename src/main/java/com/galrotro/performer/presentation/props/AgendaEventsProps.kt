/*
 * Turns a performer's paged agenda model into display props: filtered event rows, grouped under
 * sticky month headers, plus pagination state and a postseason flag. Only a loaded page produces
 * rows. Its events are filtered by the selected home/away/nearby option and by opponent, and
 * events without a local date are dropped. In page order, each remaining event may add a header
 * row and always adds one matchup or parking row. The rows are then folded into sticky and
 * non-sticky groups. Row clicks, retries and paging all reach the caller as PerformerMessage
 * values through onMessage, which is captured in the lambdas built here.
 */
package com.galrotro.performer.presentation.props

import android.location.Location
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.EventTag
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.performer.presentation.AgendaViewTabType
import com.galrotro.performer.presentation.PRICE_LITERAL_REGEX
import com.galrotro.performer.presentation.formatDisplayPrice
import com.galrotro.performer.presentation.getLowestDisplayPrice
import com.galrotro.performer.presentation.logic.PerformerMessage
import com.galrotro.performer.presentation.logic.PerformerModel.DeviceLocation
import com.galrotro.performer.presentation.logic.PerformerModel.PerformerPaginatableAgendaEventsModel
import com.galrotro.performer.presentation.props.EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent
import com.galrotro.performer.presentation.props.EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter
import com.galrotro.pricing.core.logic.GetDisplayPriceLogic
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList

/**
 * The result is either a grouped list with its paging state (WithEvents) or NoEvents when no page
 * is loaded.
 */
sealed class AgendaEventsProps {
    internal companion object {
        /**
         * Builds the props in one pass from the model and the filters. It is a pure mapping:
         * nothing is sent through onMessage until a returned callback is invoked.
         */
        @Suppress("CyclomaticComplexMethod")
        fun buildAgendaEventsProps(
            onMessage: (PerformerMessage) -> Unit,
            isSGXPhase1Enabled: Boolean,
            deviceLocation: DeviceLocation?,
            selectedLocationFilter: LocationFilter,
            selectedOpponents: ImmutableList<AgendaViewOpponent>,
            getDisplayPriceLogic: GetDisplayPriceLogic,
            priceDisplayHelper: PriceDisplayHelper,
            maxAgendaRetailDistanceKilometers: Int,
            pagedModel: PerformerPaginatableAgendaEventsModel,
            performer: Performer,
            tournamentIds: List<String>,
            agendaTabType: AgendaViewTabType,
            isMatchupContext: Boolean,
        ): AgendaEventsProps {
            // Empty, Failed and Loading all collapse to NoEvents. A Loaded page always yields
            // WithEvents, even when the filters remove every event, in which case the placeholder
            // groups built further down are used.
            return when (pagedModel) {
                PerformerPaginatableAgendaEventsModel.Empty,
                PerformerPaginatableAgendaEventsModel.Failed,
                PerformerPaginatableAgendaEventsModel.Loading,
                -> NoEvents

                is PerformerPaginatableAgendaEventsModel.Loaded -> {
                    // Header detection compares each event with the one before it, so the rows
                    // follow this page order exactly.
                    val events = pagedModel.data.toPersistentList()
                    val onClearFiltersClicked = { onMessage(PerformerMessage.PerformerFiltersCleared) }
                    // Only venues that have a location contribute coordinates. Index i here
                    // therefore matches index i of venuesMapped once that list is also reduced to
                    // located venues, which meetsAgendaDistanceRequirement does.
                    val locationsMapped = events.mapNotNull { it.venue?.location }.map {
                        Pair(
                            first = it.lat,
                            second = it.lon
                        )
                    }.toImmutableList()
                    // Venues without a location are kept here; the distance helper filters them
                    // out itself before indexing.
                    val venuesMapped = events.mapNotNull { it.venue }

                    // The predicate is chosen once for the whole page. With a known position it
                    // checks distance; with the position unavailable only events in unrestricted
                    // markets pass; with no location state at all every event passes.
                    val nearbyFilterPredicate: (Event) -> Boolean = when (deviceLocation) {
                        is DeviceLocation.LocationAvailable -> { event: Event ->
                            val distanceResult = meetsAgendaDistanceRequirement(
                                maxKilometers = maxAgendaRetailDistanceKilometers,
                                deviceLocation = deviceLocation,
                                eventLocations = locationsMapped,
                                eventVenues = venuesMapped,
                                event = event,
                            )
                            distanceResult
                        }

                        // Without a device position, Nearby falls back to the event's market
                        // restriction rather than distance.
                        DeviceLocation.LocationUnavailable -> { event: Event -> event.isInUnrestrictedMarket() }
                        null -> { _: Event -> true }
                    }

                    val agendaRows = mutableListOf<AgendaRowProps>()

                    // An event must pass both the location and the opponent test. The mapNotNull
                    // step then drops any event whose dateTimeLocal is null, so such events get
                    // neither a header nor a row.
                    val matching = events
                        .filter { model ->
                            val locationMatch = when (selectedLocationFilter) {
                                is LocationFilter.HomeAndAway -> true
                                is LocationFilter.Away -> model.primaryPerformerId != performer.id
                                is LocationFilter.Home -> model.primaryPerformerId == performer.id
                                is LocationFilter.Nearby -> nearbyFilterPredicate(model)
                            }

                            // No selected opponents means no opponent filtering. Otherwise one
                            // shared id is enough. An event with a null performers list has an
                            // empty id list, so it fails any non-empty selection.
                            val opponentMatch = selectedOpponents.isEmpty() || selectedOpponents.any { opponent ->
                                model.performers
                                    ?.map { it.id }
                                    .orEmpty()
                                    .contains(opponent.performerId)
                            }

                            locationMatch && opponentMatch
                        }
                        .mapNotNull { event ->
                            event.dateTimeLocal?.let { Pair(event, it) }
                        }

                    // The dated matches are read by index so that each one can look back at the
                    // previous date.
                    matching.forEachIndexed { index, (discoveryEvent, localDate) ->
                        val previousDate = matching.getOrNull(index - 1)?.second
                        // A header is added for the first event and whenever the month or the year
                        // changes. For example, dates on the 5th and 20th of one month and then
                        // the 2nd of the next give two headers. The year check keeps the same
                        // month of consecutive years apart.
                        if (previousDate == null || previousDate.month != localDate.month || previousDate.year != localDate.year) {
                            AgendaRowProps.HeaderRow.buildHeaderRow(
                                event = discoveryEvent,
                                date = localDate,
                            ).also(agendaRows::add)
                        }

                        val onPerformerEventClicked = onAgendaEventClicked(
                            onMessage = onMessage,
                            event = discoveryEvent,
                        )

                        // An event reaching this point with no performers list is treated as having none.
                        val performers = discoveryEvent.performers.orEmpty()
                        // Holds the performers entry that is both the event's primary performer
                        // and not an event-type entry, or null when there is none.
                        val isPrimaryPerformer = discoveryEvent.performers?.firstOrNull {
                            discoveryEvent.primaryPerformerId == it.id && !it.isEvent
                        }
                        // True when fewer than two entries are real performers; for example, one
                        // team plus one event-type entry counts 1, so the value is true.
                        val performerIsAGenericEvent = performers.count { !it.isEvent } < 2
                        val otherPerformers = performers.filter { it.id != performer.id }
                        val otherNonEventPerformers = otherPerformers.filter { it.isEvent.not() }
                        // The first real performer other than the one whose page this is, used as
                        // the opponent.
                        val otherPerformer = otherNonEventPerformers.firstOrNull()

                        // The comparison uses the entry found above, so with no such entry the
                        // left side is null and the event is not treated as home.
                        val isHome = isPrimaryPerformer?.id == performer.id
                        // Order matters: the matchup flag wins over everything else. Opponent is
                        // used only when there is another real performer and no event-type entries
                        // at all. Every other case shows the short title, or the full title if it
                        // is missing.
                        val matchupContext = when {
                            isMatchupContext -> {
                                val tournamentPerformers = performers.filter { it.isEvent.not() }
                                // Uses the first two real performers in list order, each by short
                                // name or else full name; either side is null when too few exist.
                                AgendaRowProps.NonHeaderRow.MatchupRow.MatchupContext.TournamentMatchup(
                                    primaryPerformer = tournamentPerformers.getOrNull(0)
                                        ?.let { it.shortName ?: it.name },
                                    secondaryPerformer = tournamentPerformers.getOrNull(1)
                                        ?.let { it.shortName ?: it.name }
                                )
                            }
                            otherPerformer != null && performers.none { it.isEvent } -> AgendaRowProps.NonHeaderRow.MatchupRow.MatchupContext.Opponent(
                                opponent = otherPerformer,
                                isPrimaryPerformerHome = isHome,
                            )
                            else -> AgendaRowProps.NonHeaderRow.MatchupRow.MatchupContext.EventTitle(
                                discoveryEvent.shortTitle ?: discoveryEvent.title,
                                isHome,
                            )
                        }

                        val isInternationalSoccer = performer.performerTaxonomy == Performer.PerformerTaxonomy.INTERNATIONAL_SOCCER
                        // The international soccer check is made before the SGX flag, so soccer
                        // always gets two logos. Each side prefers the white-background image over
                        // the light one.
                        val logoType = when {
                            isInternationalSoccer -> {
                                val soccerPerformers = discoveryEvent.performers?.filter { it.isEvent.not() }.orEmpty()
                                val firstPerformer = soccerPerformers.getOrNull(0)
                                val secondPerformer = soccerPerformers.getOrNull(1)
                                AgendaRowProps.NonHeaderRow.MatchupRow.MatchupLogo.TwoLogos(
                                    primaryLogoUrl = firstPerformer?.officialLogo?.whiteBackgroundImageUrl
                                        ?: firstPerformer?.officialLogo?.lightBackgroundImageUrl,
                                    secondaryLogoUrl = secondPerformer?.officialLogo?.whiteBackgroundImageUrl
                                        ?: secondPerformer?.officialLogo?.lightBackgroundImageUrl
                                )
                            }

                            // Under the SGX flag, generic events always show Unknown, and so does
                            // any event whose chosen performer has no logo image.
                            isSGXPhase1Enabled -> {
                                val unknown = AgendaRowProps.NonHeaderRow.MatchupRow.MatchupLogo.WithLogo.Unknown
                                if (performerIsAGenericEvent) {
                                    unknown
                                } else {
                                    // A non-event primary performer is shown by the opponent's logo instead
                                    val logoPerformer = if (discoveryEvent.primaryPerformer?.isEvent != false) {
                                        // When primaryPerformer is null this yields null, and the
                                        // row falls back to Unknown below.
                                        discoveryEvent.primaryPerformer
                                    } else {
                                        otherPerformer
                                    }
                                    val logo = logoPerformer?.officialLogo?.whiteBackgroundImageUrl
                                        ?: logoPerformer?.officialLogo?.lightBackgroundImageUrl
                                    // Known is used only when a white- or light-background image
                                    // URL is present.
                                    if (logo != null) {
                                        AgendaRowProps.NonHeaderRow.MatchupRow.MatchupLogo.WithLogo.Known(logo)
                                    } else {
                                        unknown
                                    }
                                }
                            }

                            else -> AgendaRowProps.NonHeaderRow.MatchupRow.MatchupLogo.WithoutLogo
                        }

                        agendaRows += when {
                            // The taxonomy name is compared case-insensitively, so "Parking" and
                            // "PARKING" both select a parking row. Parking rows carry no logo, tag
                            // or promotion.
                            discoveryEvent.taxonomies.any { taxonomy -> taxonomy.name?.lowercase() == "parking" } ->
                                AgendaRowProps.NonHeaderRow.ParkingRow(
                                    onClick = onPerformerEventClicked,
                                    event = discoveryEvent,
                                    matchupContext = matchupContext,
                                    dateTime = discoveryEvent.eventDateTime,
                                    displayLocation = discoveryEvent.venue?.let { it.displayLocation ?: it.name },
                                    displayFromPrice = discoveryEvent.getLowestDisplayPrice(
                                        getDisplayPriceLogic = getDisplayPriceLogic
                                    ).formatDisplayPrice(priceDisplayHelper),
                                    isHomeForPerformer = discoveryEvent.primaryPerformerId == performer.id,
                                )

                            else -> {
                                // For Canadian users, a promotion whose headline contains a price
                                // literal is dropped. Other users, and promotions without such
                                // text, keep the promotion unchanged.
                                val canadianFilteredPromo =
                                    discoveryEvent.promotion?.let {
                                        if (priceDisplayHelper.isCanadianUser() && PRICE_LITERAL_REGEX.containsMatchIn(it.headline)) null else it
                                    }
                                AgendaRowProps.NonHeaderRow.MatchupRow(
                                    onClick = onPerformerEventClicked,
                                    event = discoveryEvent,
                                    tag = when (performer.performerTaxonomy) {
                                        // For international soccer the tag comes only from the
                                        // playoffs name and is null when there is none; season
                                        // tags are ignored.
                                        Performer.PerformerTaxonomy.INTERNATIONAL_SOCCER ->
                                            discoveryEvent.playoffs?.name?.let { AgendaRowProps.NonHeaderRow.MatchupRow.Tag.Custom(it) }

                                        else -> when (discoveryEvent.tags.firstOrNull { it == EventTag.PRESEASON || it == EventTag.POSTSEASON || it == EventTag.REGULAR_SEASON }) {
                                            // Only the first of the three season tags in the
                                            // event's own tag order is looked at. REGULAR_SEASON
                                            // maps to no tag, so if it comes before PRESEASON no
                                            // tag is shown.
                                            EventTag.PRESEASON -> AgendaRowProps.NonHeaderRow.MatchupRow.Tag.Preseason
                                            EventTag.POSTSEASON -> AgendaRowProps.NonHeaderRow.MatchupRow.Tag.Postseason
                                            else -> null
                                        }
                                    },
                                    displayFromPrice = discoveryEvent.getLowestDisplayPrice(
                                        getDisplayPriceLogic = getDisplayPriceLogic
                                    ).formatDisplayPrice(priceDisplayHelper),
                                    isHomeForPerformer = discoveryEvent.primaryPerformerId == performer.id,
                                    matchupContext = matchupContext,
                                    matchupLogo = logoType,
                                    dateTime = discoveryEvent.eventDateTime,
                                    promotion = canadianFilteredPromo,
                                    displayLocation = discoveryEvent.venue?.let { it.displayLocation ?: it.name },
                                )
                            }
                        }
                    }

                    // Each header row opens a sticky group; the rows after it are gathered into one non-sticky group
                    val sections = agendaRows.fold(
                        initial = mutableListOf<AgendaGroup>(),
                    ) { groups, row ->
                        if (row is AgendaRowProps.HeaderRow) {
                            // A header always starts a new group, so the non-header rows after it
                            // collect into a fresh non-sticky group.
                            groups += AgendaGroup.Sticky(row = row)
                        } else if (row is AgendaRowProps.NonHeaderRow) {
                            // Every event row is preceded by the header added for the first event,
                            // so in practice the group before a row is either a header or the
                            // current non-sticky group.
                            val lastGroup = groups.lastOrNull()
                            if (lastGroup is AgendaGroup.NonSticky) {
                                // The immutable row list is rebuilt with the new row appended, and
                                // the rebuilt group replaces the last one in place.
                                groups[groups.lastIndex] = AgendaGroup.NonSticky(
                                    rows = (lastGroup.rows + row).toImmutableList()
                                )
                            } else {
                                groups += AgendaGroup.NonSticky(rows = persistentListOf(row))
                            }
                        }
                        groups
                    }.toImmutableList()
                        .let { sections ->
                            if (sections.isEmpty()) {
                                // Reached when the filters or the date check leave no rows. A "no
                                // events" header and an empty row are shown, and the empty row can
                                // clear the filters.
                                persistentListOf(
                                    AgendaGroup.Sticky(row = AgendaRowProps.HeaderRow.NoEventsRow),
                                    AgendaGroup.NonSticky(
                                        rows = persistentListOf(
                                            AgendaRowProps.NonHeaderRow.EmptyRow(onClearAllFiltersClicked = onClearFiltersClicked)
                                        )
                                    ),
                                )
                            } else {
                                sections
                            }
                        }

                    // The same callback serves both a failed-page retry and a normal next-page
                    // request, each for this performer and tab.
                    val loadMore = {
                        onMessage(
                            PerformerMessage.LoadNextAgendaPage(
                                performer = performer,
                                agendaViewTabType = agendaTabType
                            )
                        )
                    }

                    // isPostseason is computed over the unfiltered page data. Every event there
                    // must carry POSTSEASON, and the performer's taxonomy id must be in
                    // tournamentIds. For an empty page, all() is true, so only the tournament
                    // check decides.
                    WithEvents(
                        groups = sections,
                        more = when (val more = pagedModel.more) {
                            is PerformerPaginatableAgendaEventsModel.More.Failed ->
                                EventsHierarchyProps.Agenda.EventsAvailable.More.Failed(
                                    retry = loadMore,
                                )

                            // While the next page loads, no callback is exposed.
                            PerformerPaginatableAgendaEventsModel.More.Loading ->
                                EventsHierarchyProps.Agenda.EventsAvailable.More.Loading

                            is PerformerPaginatableAgendaEventsModel.More.MorePages ->
                                EventsHierarchyProps.Agenda.EventsAvailable.More.HasMore(
                                    paginate = loadMore,
                                )

                            // When there are no more pages, the props carry no paging callback.
                            PerformerPaginatableAgendaEventsModel.More.NoMore ->
                                EventsHierarchyProps.Agenda.EventsAvailable.More.NoMore
                        },
                        isPostseason = pagedModel.data
                            .all { model -> model.tags.contains(EventTag.POSTSEASON) } &&
                            tournamentIds.contains(
                                element = performer.performerTaxonomy?.id,
                            )
                    )
                }
            }
        }
    }

    /**
     * The groups alternate between sticky headers and their event rows; more describes what the
     * list footer can do next.
     */
    internal data class WithEvents(
        val groups: ImmutableList<AgendaGroup>,
        val more: EventsHierarchyProps.Agenda.EventsAvailable.More,
        val isPostseason: Boolean,
    ) : AgendaEventsProps()

    /**
     * Used only when no page has loaded, never for a loaded page that filtering has emptied.
     */
    internal data object NoEvents : AgendaEventsProps()
}

/**
 * The click callback of an agenda event row: it asks for the event screen.
 */
private fun onAgendaEventClicked(
    onMessage: (PerformerMessage) -> Unit,
    event: Event,
): () -> Unit = { onMessage(PerformerMessage.Navigation.Request.EventScreen(event = event)) }

/**
 * Whether [event] counts as nearby for the agenda's Nearby filter: its venue lies within
 * [maxKilometers] of the device. The venue is looked up in [eventVenues] and its position read from
 * the venue itself, falling back to the coordinates at the same index of [eventLocations]. An event
 * with no known position is not nearby.
 */
private fun meetsAgendaDistanceRequirement(
    maxKilometers: Int,
    deviceLocation: DeviceLocation.LocationAvailable,
    eventLocations: List<Pair<Double, Double>>,
    eventVenues: List<Venue>,
    event: Event,
): Boolean {
    // An event without a venue cannot be placed, so it is never nearby.
    val venue = event.venue ?: return false
    // The position is found with equals-based indexOf among located venues, matching the order in
    // which the caller built eventLocations. It is -1 when the venue is not found, and getOrNull
    // then returns null.
    val venueIndex = eventVenues.filter { it.location != null }.indexOf(venue)
    // The venue's own coordinates take precedence; the list lookup is consulted only when the
    // venue has no location.
    val eventPosition = venue.location?.let { it.lat to it.lon } ?: eventLocations.getOrNull(venueIndex) ?: return false
    // distanceBetween writes its result into this array, and index 0 holds the distance.
    val results = FloatArray(1)
    // For example, with maxKilometers 50 the limit is 50000, so a venue 49900 away passes and one
    // 50100 away does not.
    Location.distanceBetween(
        deviceLocation.location.lat,
        deviceLocation.location.lon,
        eventPosition.first,
        eventPosition.second,
        results,
    )
    // distanceBetween gives metres.
    return results[0] <= maxKilometers * 1000f
}
