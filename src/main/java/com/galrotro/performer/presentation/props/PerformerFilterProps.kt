/*
 * Describes filter controls in two variants that share an opponent-click callback through the base
 * class. Agenda adds location options, the selected option, selection and permission-prompt
 * callbacks, and an opponent-filtering flag, while WorldCup holds only the selected opponents.
 */
package com.galrotro.performer.presentation.props


import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

/**
 * onOpponentClicked is open, so each variant overrides it with its own constructor property and
 * passes that same value to the base constructor.
 */
internal sealed class PerformerFilterProps(
    open val onOpponentClicked: () -> Unit,
) {
    data class Agenda(
        val homeColorArgb: Long,
        val locationOptions: PersistentList<EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter>,
        val selectedLocationOption: EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter?,
        val onLocationOptionSelected: (EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter) -> Unit,
        val onShowLocationPermissionPrompt: () -> Unit,
        val isOpponentFilteringEnabled: Boolean,
        val selectedOpponents: ImmutableList<EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent>,
        override val onOpponentClicked: () -> Unit,
    ) : PerformerFilterProps(
        onOpponentClicked = onOpponentClicked,
    )

    data class WorldCup(
        val selectedOpponents: ImmutableList<EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent>,
        override val onOpponentClicked: () -> Unit,
    ) : PerformerFilterProps(
        onOpponentClicked = onOpponentClicked,
    )
}
