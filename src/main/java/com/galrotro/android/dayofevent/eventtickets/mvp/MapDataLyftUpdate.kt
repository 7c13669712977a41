/*
 * Replaces only lyftData in a MapData through the data-class copy, leaving the other fields as
 * they were.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal class MapDataLyftUpdate(private val lyftData: EventTicketsViewModel.MapData.LyftData) :
  (EventTicketsViewModel.MapData) -> EventTicketsViewModel.MapData {
  override fun invoke(data: EventTicketsViewModel.MapData): EventTicketsViewModel.MapData {
    return data.copy(lyftData = lyftData)
  }
}
