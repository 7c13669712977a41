package com.galrotro.performer.presentation.props

import androidx.compose.runtime.Immutable

import com.galrotro.domain.common.model.CityLocation
import com.galrotro.presentation.props.AsyncProps
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

/**
 * The Performer events list takes one of two shapes: an Agenda with load states, or a Traditional
 * list.
 */
@Immutable
public sealed class EventsHierarchyProps {
    public sealed class Agenda : EventsHierarchyProps() {
        @Immutable
        public data object Loading : Agenda()

        /**
         * Data class equality compares lambdas by identity, so a fresh retry lambda makes
         * otherwise equal props unequal.
         */
        @Immutable
        public data class Failed(
            public val retry: () -> Unit,
        ) : Agenda()

        @Immutable
        public data class NoEventsAvailable(
            public val performerName: String,
            public val onTrackPressed: (() -> Unit)?,
        ) : Agenda()

        @Immutable
        public data class EventsAvailable(
            public val events: AgendaEventsProps,
            public val more: More,
            public val parkingEvents: AgendaEventsProps,
            public val premiumEvents: AgendaEventsProps,
            public val filterOptions: FilterOptions,
            public val onClearAllFiltersClicked: (() -> Unit)?,
        ) : Agenda() {
            /**
             * What the agenda's filter sheets offer and hold. Standard agendas filter by location
             * and (when enabled) opponents; World Cup agendas by teams only. [opponents] are the
             * choices of the opponents sheet, [onOpponentsSelected] replaces the selection.
             */
            public sealed class FilterOptions {
                public abstract val filteredOpponents: ImmutableList<AgendaViewOpponent>
                public abstract val opponents: AsyncProps<List<AgendaViewOpponent>, *>
                public abstract val onOpponentsSelected: (ImmutableList<AgendaViewOpponent>) -> Unit

                @Immutable
                public data class Standard(
                    public val locationOptions: PersistentList<LocationFilter>,
                    public val filteredLocation: LocationFilter?,
                    public val onLocationSelected: (LocationFilter) -> Unit,
                    public val isOpponentFilteringEnabled: Boolean,
                    override val filteredOpponents: ImmutableList<AgendaViewOpponent>,
                    override val opponents: AsyncProps<List<AgendaViewOpponent>, *>,
                    override val onOpponentsSelected: (ImmutableList<AgendaViewOpponent>) -> Unit,
                ) : FilterOptions()

                @Immutable
                public data class WorldCup(
                    override val filteredOpponents: ImmutableList<AgendaViewOpponent>,
                    override val opponents: AsyncProps<List<AgendaViewOpponent>, *>,
                    override val onOpponentsSelected: (ImmutableList<AgendaViewOpponent>) -> Unit,
                ) : FilterOptions()

                /**
                 * The first filter pill: a facepile when every chosen opponent has a logo (filling
                 * it for World Cup teams), a selected pill for other opponents or a location other
                 * than home-and-away, and otherwise the deselected location (or teams) pill.
                 */
                public fun getPillState(): FilterPillState {
                    val withLogos = filteredOpponents.filterIsInstance<AgendaViewOpponent.WithLogos>()
                    return when {
                        filteredOpponents.isNotEmpty() && withLogos.size == filteredOpponents.size ->
                            FilterPillState.Facepile(withLogos.toPersistentList(), fillImage = this is WorldCup)
                        filteredOpponents.isNotEmpty() -> FilterPillState.SelectedPill(PillContent.Opponents(filteredOpponents))
                        this is Standard && filteredLocation != null && filteredLocation != LocationFilter.HomeAndAway ->
                            FilterPillState.SelectedPill(PillContent.Location(filteredLocation))
                        this is Standard -> FilterPillState.DeselectedPill(PillContent.Location(LocationFilter.HomeAndAway))
                        else -> FilterPillState.DeselectedPill(PillContent.DefaultTeams)
                    }
                }
            }

            /**
             * How the first filter pill is drawn.
             */
            public sealed class FilterPillState {
                @Immutable
                public data class Facepile(
                    public val opponents: PersistentList<AgendaViewOpponent.WithLogos>,
                    public val fillImage: Boolean,
                ) : FilterPillState()

                @Immutable
                public data class SelectedPill(public val content: PillContent) : FilterPillState()

                @Immutable
                public data class DeselectedPill(public val content: PillContent) : FilterPillState()
            }

            /**
             * The label of a filter pill; the flags pick which sheet a tap on it opens (location,
             * opponents, or else the teams filters).
             */
            public sealed class PillContent {
                public abstract val useLocationFilterClick: Boolean
                public abstract val useOpponentFilterClick: Boolean

                @Immutable
                public data class Opponents(public val opponents: ImmutableList<AgendaViewOpponent>) : PillContent() {
                    override val useLocationFilterClick: Boolean get() = false
                    override val useOpponentFilterClick: Boolean get() = true
                }

                @Immutable
                public data class Location(public val location: LocationFilter) : PillContent() {
                    override val useLocationFilterClick: Boolean get() = true
                    override val useOpponentFilterClick: Boolean get() = false
                }

                public data object DefaultTeams : PillContent() {
                    override val useLocationFilterClick: Boolean get() = false
                    override val useOpponentFilterClick: Boolean get() = false
                }
            }

            /**
             * An opponent the agenda can be filtered by. Opponents with logos draw them in
             * [LogoShape]; the others show their name only.
             */
            public sealed class AgendaViewOpponent {
                public abstract val performerId: Long
                public abstract val performerName: String?

                public enum class LogoShape { ROUNDED, CIRCLE }

                @Immutable
                public data class WithLogos(
                    override val performerId: Long,
                    override val performerName: String?,
                    public val imageUrl: String?,
                    public val logoShape: LogoShape,
                ) : AgendaViewOpponent()

                @Immutable
                public data class WithoutLogos(
                    override val performerId: Long,
                    override val performerName: String?,
                ) : AgendaViewOpponent()
            }

            /**
             * Which events of the agenda are shown by venue: all, home games, away games, or those
             * near the device. Nearby carries the place name, null while the location is unknown.
             */
            public sealed class LocationFilter {
                public data object HomeAndAway : LocationFilter()

                public data object Home : LocationFilter()

                public data object Away : LocationFilter()

                public data class Nearby(
                    public val locationName: String?,
                ) : LocationFilter()
            }

            /**
             * Paging state for later pages, kept apart from the events already shown.
             */
            public sealed class More {
                public data object NoMore : More()

                @Immutable
                public data object Loading : More()

                @Immutable
                public data class Failed(
                    public val retry: () -> Unit,
                ) : More()

                @Immutable
                public data class HasMore(
                    public val paginate: () -> Unit,
                ) : More()
            }
        }
    }

    @Immutable
    public data class Traditional(
        public val events: TraditionalEventsProps,
        public val location: CityLocation?,
    ) : EventsHierarchyProps()
}
