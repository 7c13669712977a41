/*
 * Returns a view model copy whose network flag is the value given at construction.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal class CopyWithHasNetwork(private val hasNetwork: Boolean) : (EventTicketsViewModel) -> EventTicketsViewModel {
    override fun invoke(model: EventTicketsViewModel) : EventTicketsViewModel = model.copy(hasNetwork = hasNetwork)
}
