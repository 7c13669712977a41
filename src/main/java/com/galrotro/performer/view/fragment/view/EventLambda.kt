/*
 * A composable function object that renders the held event by passing it to Event.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composable
import com.galrotro.domain.common.model.event.Event

internal class EventLambda(
    private val event: Event
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        Event(event)
    }
}
