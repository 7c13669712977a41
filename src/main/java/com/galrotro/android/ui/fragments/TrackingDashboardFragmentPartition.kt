/*
 * Acts as a fold step that sorts tracked events, performers or venues into a pair of lists, or
 * reads a boolean from a bundle, depending on the byte id. The pair's first list gets items with a
 * positive count and the second list gets the rest. Each step mutates the lists and returns Unit,
 * so the caller keeps using the same pair.
 */
package com.galrotro.android.ui.fragments

import android.os.Bundle
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.TrackedPerformer
import com.galrotro.api.model.TrackedVenue
import java.util.ArrayList

/**
 * Splits tracked items into those with and without upcoming activity, or reads a bundle flag;
 * [classId] selects which one runs.
 */
class TrackingDashboardFragmentPartition(
  private val classId: Byte,
) : Function2<Any, Any, Any> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(first: Any, second: Any): Any {
    return when (this.classId.toInt()) {
      0 -> {
        val pair = first as Pair<ArrayList<TrackedEvent>, ArrayList<TrackedEvent>>
        val trackedEvent = second as TrackedEvent
        val companion = TrackingDashboardFragment.Companion

        // A missing event or stats counts as 0, so such items land in the second list, while a
        // listing count of 3 goes to the first.
        if ((trackedEvent.event?.stats?.listingCount ?: 0) > 0) {
          pair.first.add(trackedEvent)
        } else {
          pair.second.add(trackedEvent)
        }
        Unit
      }

      // Returns false when the key is absent, as Bundle.getBoolean does.
      1 -> {
        (first as Bundle).getBoolean(second as String)
      }

      2 -> {
        val pair = first as Pair<ArrayList<TrackedPerformer>, ArrayList<TrackedPerformer>>
        val trackedPerformer = second as TrackedPerformer
        val companion = TrackingDashboardFragment.Companion

        if ((trackedPerformer.performer.stats?.eventCount ?: 0) > 0) {
          pair.first.add(trackedPerformer)
        } else {
          pair.second.add(trackedPerformer)
        }
        Unit
      }

      else -> {
        val pair = first as Pair<ArrayList<TrackedVenue>, ArrayList<TrackedVenue>>
        val trackedVenue = second as TrackedVenue
        val companion = TrackingDashboardFragment.Companion

        if ((trackedVenue.venue?.stats?.eventCount ?: 0) > 0) {
          pair.first.add(trackedVenue)
        } else {
          pair.second.add(trackedVenue)
        }
        Unit
      }
    }
  }
}
