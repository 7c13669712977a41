/*
 * Captures the agenda, the scroll connection and three callbacks so that one of two agenda
 * composables can be called again with a new Composer. classId 0 calls AgendaEvents, and any other
 * value calls AgendaTabs.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import com.galrotro.performer.presentation.props.EventsHierarchyProps

// Restart lambda for the agenda composables; classId picks which one is re-invoked.
class `PerformerScreenComposablesKt$$ExternalSyntheticLambda46`(
    val agenda: EventsHierarchyProps.Agenda?,
    val connection: NestedScrollConnection?,
    val onFirstAction: Function0<*>?,
    val onSecondAction: Function0<*>?,
    val onThirdAction: Function0<*>?,
    changed: Int,
    val classId: Byte,
) : Function2<Composer, Int, Unit> {

    /**
     * Both branches pass the same seven arguments and the same fixed flag value. The changed given
     * to the constructor or to invoke is never used.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (classId.toInt()) {
            0 -> {
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(49)
                PerformerScreenComposablesKt.AgendaEvents(
                    agenda, connection, onFirstAction, onSecondAction, onThirdAction, composer, updateChangedFlags
                )
            }
            else -> {
                // Any classId other than 0 lands here, including negative bytes.
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(49)
                PerformerAgendaEventListComposablesKt.AgendaTabs(
                    agenda, connection, onFirstAction, onSecondAction, onThirdAction, composer,
                    updateChangedFlags
                )
            }
        }
    }
}
