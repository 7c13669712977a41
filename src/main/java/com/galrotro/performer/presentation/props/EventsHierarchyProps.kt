package com.galrotro.performer.presentation.props

import androidx.compose.runtime.Immutable

import com.galrotro.domain.common.model.CityLocation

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
        ) : Agenda() {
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
