package com.galrotro.performer.presentation.logic

import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.pass.Pass
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.pagination.Page
import com.galrotro.event.core.model.EventPageNearLocation
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.performer.presentation.props.EventsHierarchyProps
import com.galrotro.presentation.Async
import com.galrotro.tracking.core.model.TrackingStatus
import com.galrotro.tracking.core.repository.PerformerTrackingRepository
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf

/**
 * State of the performer screen: how the performer was asked for, the performer itself, the events
 * section (agenda or traditional), the tracking status, the device location and the experiment
 * variant that chose the events layout.
 */
data class PerformerModel(
    val performerSeed: PerformerPresentation.PerformerSeed,
    val performer: Async<Performer, GalroTroApiFailureDomain.Failure>,
    val eventsHierarchy: EventsHierarchy,
    val trackingStatus: Async<TrackingStatus, PerformerTrackingRepository.TrackingStatusObservationFailure>,
    val createAlertState: Async<Unit, PerformerMessage>,
    val deviceLocation: DeviceLocation?,
    val pageViewId: PageViewId,
    val assignedAgendaViewVariant: Experiment.PerformerAgendaView.Variant,
) {
    /** The pass the screen was opened for, if any. */
    val pass: Pass? get() = performerSeed.pass

    /** Where the device is, for the nearby sections; unavailable falls back to a geo-IP lookup. */
    sealed class DeviceLocation {
        data class LocationAvailable(val location: LatLonLocation) : DeviceLocation()

        data object LocationUnavailable : DeviceLocation()
    }

    /**
     * The agenda's filters. International soccer (World Cup) filters by opponents only; every
     * other agenda also filters by location.
     */
    sealed class AgendaFilters {
        abstract val filterOpponents: Async<ImmutableList<EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent>, GalroTroApiFailureDomain.Failure>
        abstract val selectedFilterOpponents: ImmutableList<EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent>

        data class Standard(
            override val filterOpponents: Async<ImmutableList<EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent>, GalroTroApiFailureDomain.Failure>,
            override val selectedFilterOpponents: ImmutableList<EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent>,
            val selectedFilterLocation: EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter,
        ) : AgendaFilters()

        data class WorldCup(
            override val filterOpponents: Async<ImmutableList<EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent>, GalroTroApiFailureDomain.Failure>,
            override val selectedFilterOpponents: ImmutableList<EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent>,
        ) : AgendaFilters()
    }

    /**
     * One paged list of agenda events: first load in flight, failed, empty, or loaded with the
     * state of the next page in [Loaded.more].
     */
    sealed class PerformerPaginatableAgendaEventsModel {
        data object Loading : PerformerPaginatableAgendaEventsModel()

        data object Failed : PerformerPaginatableAgendaEventsModel()

        data object Empty : PerformerPaginatableAgendaEventsModel()

        data class Loaded(
            val data: ImmutableSet<Event>,
            val more: More,
        ) : PerformerPaginatableAgendaEventsModel()

        sealed class More {
            data object NoMore : More()

            data object Loading : More()

            data class MorePages(val nextPage: Long) : More()

            data class Failed(val nextPage: Long) : More()
        }
    }

    /** The events section, in the layout the experiment (or development flag) chose. */
    sealed class EventsHierarchy {
        data object Uninitialized : EventsHierarchy()

        data class Traditional(
            val nearbyEvents: Async<EventPageNearLocation, GalroTroApiFailureDomain.Failure>,
            val allEventsPages: Set<Page<List<Event>>>,
            val allEventsTotalCount: Long,
            val allEventsNextPage: Async<Page<List<Event>>, GalroTroApiFailureDomain.Failure>,
        ) : EventsHierarchy()

        data class Agenda(
            val taxonomyPerformers: ImmutableList<Performer>?,
            val disallowedOpponentFilteringTaxonomies: List<String>,
            val eventPages: PerformerPaginatableAgendaEventsModel,
            val filters: AgendaFilters,
            val showOpponentLogoTaxonomies: List<String>,
            val nearbyDistance: Int,
            val parkingEventPages: PerformerPaginatableAgendaEventsModel,
            val postseasonTabTaxonomies: List<String>,
            val premiumEventPages: PerformerPaginatableAgendaEventsModel,
            val eventRowMatchupImageTaxonomies: List<String>,
            val circularOpponentLogosTaxonomies: List<String>,
            val opponentShortNameTaxonomies: List<String>,
        ) : EventsHierarchy() {
            companion object {
                /**
                 * The agenda before anything has loaded: every paged list Loading, the filters'
                 * opponents Loading with none selected, and the taxonomy lists from the variant.
                 */
                fun initial(
                    performer: Performer,
                    agendaViewVariant: Experiment.PerformerAgendaView.Variant.AgendaView,
                ): Agenda {
                    // International soccer uses the World Cup filters, everything else the
                    // standard ones, which default to home-and-away.
                    val filters = if (performer.performerTaxonomy == Performer.PerformerTaxonomy.INTERNATIONAL_SOCCER) {
                        AgendaFilters.WorldCup(Async.Loading, persistentListOf())
                    } else {
                        AgendaFilters.Standard(
                            Async.Loading,
                            persistentListOf(),
                            EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter.HomeAndAway,
                        )
                    }
                    return Agenda(
                        null,
                        agendaViewVariant.disallowedOpponentFilteringTaxonomies,
                        PerformerPaginatableAgendaEventsModel.Loading,
                        filters,
                        agendaViewVariant.showOpponentLogoTaxonomies,
                        agendaViewVariant.nearbyDistance,
                        PerformerPaginatableAgendaEventsModel.Loading,
                        agendaViewVariant.postseasonTabTaxonomies,
                        PerformerPaginatableAgendaEventsModel.Loading,
                        agendaViewVariant.eventRowMatchupImageTaxonomies,
                        agendaViewVariant.circularOpponentLogosTaxonomies,
                        agendaViewVariant.opponentShortNameTaxonomies,
                    )
                }
            }
        }
    }
}
