/*
 * Returns a view model copy with brightness mode on; the fixed flag never switches it off.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal class CopyWithEnabled : (EventTicketsViewModel) -> EventTicketsViewModel {
    private val enabled: Boolean = true

    override fun invoke(model: EventTicketsViewModel) : EventTicketsViewModel = model.copy(brightnessModeEnabled = enabled)
}
