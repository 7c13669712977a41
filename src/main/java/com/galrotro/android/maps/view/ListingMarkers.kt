/*
 * Pairs a source value with its seating chart and the markers built from that chart; None is an
 * empty instance with a Unit source.
 */
package com.galrotro.android.maps.view

import com.galrotro.android.maps.core.SeatingChart

class ListingMarkers<T> internal constructor(
  val source: T,
  val seatingChart: SeatingChart,
  val markers: Markers,
) {
  companion object {
    val None: ListingMarkers<Unit> = SeatingChart(listOf(), listOf()).let { chart ->
      ListingMarkers(
        source = Unit,
        seatingChart = chart,
        markers = buildMarkers(chart, MapModelConverter()),
      )
    }
  }
}
