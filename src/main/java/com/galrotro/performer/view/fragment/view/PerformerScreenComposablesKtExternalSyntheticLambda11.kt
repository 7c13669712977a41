/*
 * Single-argument function whose behaviour is picked by a selector byte. Selectors 0, 1 and 2 only
 * cast the argument and return Unit, so an argument of the wrong type fails with a
 * ClassCastException. Selector 3 also marks a semantics receiver as a selectable group. Selector 4
 * maps an agenda opponent to its performer id, and any other selector casts to PerformerModel and
 * returns null.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import com.galrotro.domain.common.model.event.Event
import com.galrotro.performer.presentation.logic.PerformerModel
import com.galrotro.performer.presentation.props.EventsHierarchyProps

class PerformerScreenComposablesKtExternalSyntheticLambda11(val classId: Byte) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                obj as Event
                return Unit
            }
            1 -> {
                obj as SemanticsPropertyReceiver
                return Unit
            }
            2 -> {
                obj as SemanticsPropertyReceiver
                return Unit
            }
            3 -> {
                val semantics = obj as SemanticsPropertyReceiver
                // Marks the node as a selectable group
                semantics[SemanticsProperties.SelectableGroup] = Unit
                return Unit
            }
            4 -> {
                val opponent = obj as EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent
                // Returns the id itself rather than Unit, so the caller gets the opponent's
                // performerId as the result.
                return opponent.performerId
            }
            else -> {
                // Every selector above 4 reaches this branch, and an argument that is not a
                // PerformerModel throws before null is returned.
                obj as PerformerModel
                return null
            }
        }
    }
}
