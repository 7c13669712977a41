/*
 * Copies the view model with the optional location: None clears it to null, and a value that is
 * not a LatLonLocation fails the cast.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import arrow.core.Option
import com.galrotro.domain.common.model.LatLonLocation

internal class CopyWithLocation(private val location: Option<*>) : (EventTicketsViewModel) -> EventTicketsViewModel {
    override fun invoke(model: EventTicketsViewModel) : EventTicketsViewModel = model.copy(location = location.orNull() as LatLonLocation?)
}
