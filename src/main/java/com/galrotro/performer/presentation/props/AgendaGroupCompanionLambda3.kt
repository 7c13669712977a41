package com.galrotro.performer.presentation.props

import com.galrotro.domain.common.model.event.Event
import com.galrotro.performer.presentation.logic.PerformerMessage

// Shared click callback for an event; classId picks whether the event itself
// or a navigation request to the event screen is passed on.
internal class AgendaGroupCompanionLambda3(
    private val function: (Any) -> Unit,
    private val event: Event,
    private val classId: Byte
) : () -> Unit {
    override fun invoke() {
        // Every classId except 0 passes the event unchanged, so the else branch behaves like 1.
        when (classId.toInt()) {
            1 -> function(event)
            // Only 0 wraps the event in an event-screen navigation request.
            0 -> function(
                PerformerMessage.Navigation.Request.EventScreen(
                    event = event
                )
            )
            else -> function(event)
        }
    }
}
