/*
 * Returns a view model copy carrying the map data fixed at construction, leaving other fields
 * unchanged.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal class CopyWithMapData(private val mapData: EventTicketsViewModel.MapData) : (EventTicketsViewModel) -> EventTicketsViewModel {
    override fun invoke(model: EventTicketsViewModel) : EventTicketsViewModel = model.copy(mapData = mapData)
}
