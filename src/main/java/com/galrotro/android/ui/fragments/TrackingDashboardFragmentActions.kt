/*
 * Runs one of the dashboard fragment's no-argument callbacks, chosen by the byte id given at
 * construction. Ids 0 to 2 log an analytics event and open the tabbed tracking screen on the
 * performers, venues or events path. Ids 3 to 7 and 9 set or clear the fragment's loading flags, 8
 * forces a tracking sync and 10 logs the dashboard view. Ids 11 and 12 read list scroll state, and
 * any other id opens sign-in. Only the number links a caller to its action, so ids must not be
 * renumbered.
 */
package com.galrotro.android.ui.fragments

import android.content.Intent
import com.galrotro.android.constants.Constants
import com.galrotro.android.ui.activities.TabbedTrackingActivity
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.java.tracker.TsmTrackingDashboardShow
import com.galrotro.java.tracker.TsmTrackingEventsManage
import com.galrotro.java.tracker.TsmTrackingPerformersManage
import com.galrotro.java.tracker.TsmTrackingVenuesManage

/**
 * Parameterless actions of [TrackingDashboardFragment]; [classId] selects which one runs.
 */
class TrackingDashboardFragmentActions(
  private val fragment: TrackingDashboardFragment,
  private val classId: Byte,
) : () -> Any {
  /**
   * Returns an Int for ids 11 and 12 and Unit for every other id, so callers that ignore the
   * result can use it as a plain action.
   */
  override fun invoke(): Any {
    return when (this.classId.toInt()) {
      0 -> {
        val companion = TrackingDashboardFragment.Companion
        fragment.analytics.track(TsmTrackingPerformersManage())
        val intent = Intent(fragment.context, TabbedTrackingActivity::class.java)
        // With CLEAR_TOP and SINGLE_TOP, a tracking activity already in the task is brought
        // forward and given the new path, rather than a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.data = Constants.GalroTroUris.TRACKING.buildUpon().appendPath("performers").build()
        fragment.startActivity(intent)
      }

      1 -> {
        val companion = TrackingDashboardFragment.Companion
        fragment.analytics.track(TsmTrackingVenuesManage())
        val intent = Intent(fragment.context, TabbedTrackingActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.data = Constants.GalroTroUris.TRACKING.buildUpon().appendPath("venues").build()
        fragment.startActivity(intent)
      }

      2 -> {
        val companion = TrackingDashboardFragment.Companion
        fragment.analytics.track(TsmTrackingEventsManage())
        val intent = Intent(fragment.context, TabbedTrackingActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.data = Constants.GalroTroUris.TRACKING.buildUpon().appendPath("events").build()
        fragment.startActivity(intent)
      }

      3 -> {
        fragment.loadingVenues = true
      }

      4 -> {
        fragment.loadingVenues = false
      }

      5 -> {
        fragment.loadingEvents = true
      }

      6 -> {
        fragment.loadingEvents = false
      }

      7 -> {
        fragment.loadingPerformers = true
      }

      // Id 8 syncs instead of clearing the performers flag; that reset is id 9, so the numbering
      // breaks the pattern of the venue and event pairs.
      8 -> {
        val companion = TrackingDashboardFragment.Companion
        fragment.trackingSyncController.forceSync()
        Unit
      }

      9 -> {
        fragment.loadingPerformers = false
      }

      10 -> {
        val companion = TrackingDashboardFragment.Companion
        fragment.analytics.track(TsmTrackingDashboardShow())
        Unit
      }

      11 -> {
        (
          fragment.listState
            .layoutInfo
            .totalItemsCount
        )
      }

      12 -> {
        // Offset within the first item, or the maximum once the list is scrolled past it
        when {
          fragment.listState.firstVisibleItemIndex > 0 -> {
            java.lang.Integer.MAX_VALUE
          }

          else -> {
            fragment.listState.firstVisibleItemScrollOffset
          }
        }
      }

      else -> {
        // Reached by id 13, which the logged-out content passes as its sign-in callback, and by
        // any other unlisted id.
        fragment.navigator.navigate(AuthNavDestination.newInstance(AuthNavDestination.Origin.Tracking))
        Unit
      }
    }
  }
}
