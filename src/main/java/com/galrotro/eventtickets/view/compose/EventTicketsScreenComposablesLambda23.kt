/*
 * A zero-argument callback that calls onCloseClicked on the captured props' legacy listener, and
 * every id does the same.
 */
package com.galrotro.eventtickets.view.compose

import com.galrotro.eventtickets.view.compose.EventTicketsScreenComposables.CombinedProps
import com.galrotro.eventtickets.view.legacy.EventTicketsListener

internal class EventTicketsScreenComposablesLambda23 (
    private val `$this_EventTicketsContent`: CombinedProps,
    private val id: Byte,
) : Function0<Unit> {
  override fun invoke() {
    when (id) {
      // The cast throws when legacyListener is null.
      0.toByte() -> {
        (`$this_EventTicketsContent`.legacyListener as EventTicketsListener).onCloseClicked()
      }

      1.toByte() -> {
        (`$this_EventTicketsContent`.legacyListener as EventTicketsListener).onCloseClicked()
      }

      else -> {
        (`$this_EventTicketsContent`.legacyListener as EventTicketsListener).onCloseClicked()
      }

    }
  }
}
