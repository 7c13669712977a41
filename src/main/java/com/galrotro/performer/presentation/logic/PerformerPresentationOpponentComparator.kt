/*
 * Orders agenda opponents by performerName in natural order through compareValues, which, for
 * nullable values, ranks null before any name; for strings the comparison is case-sensitive.
 */
package com.galrotro.performer.presentation.logic

import com.galrotro.performer.presentation.props.EventsHierarchyProps
import kotlin.comparisons.compareValues

class PerformerPresentationOpponentComparator<T> : Comparator<EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent> {
    override fun compare(a: EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent, b: EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent) = compareValues(a.performerName, b.performerName)
}
