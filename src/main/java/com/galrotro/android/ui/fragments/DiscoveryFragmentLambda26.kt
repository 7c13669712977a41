/*
 * One Action class that several fragments share. `$classId` picks a branch, and that branch casts
 * `owner` to the type it expects, so pairing an owner with the wrong id throws ClassCastException
 * when run. The branches finish a discovery sync, complete an observer, set location progress
 * content, set a tab's content state, or end a dashboard refresh.
 */
package com.galrotro.android.ui.fragments

import io.reactivex.Observer
import io.reactivex.functions.Action

class DiscoveryFragmentLambda26(
  private val owner: Any,
  private val `$classId`: Int,
) : Action {
  public override fun run(): Unit {
    when (`$classId`) {
      0 -> (owner as DiscoveryFragment).discoveryController.notifySyncFinished()
      1 -> (owner as Observer<*>).onComplete()
      2 -> (owner as LocationPickerFragment).locationProgressHandler.setContent()
      3 -> {
              val fragment = owner as TabbedEventsFragment
              // An empty tracked list selects content state 5 and a non-empty one selects 0;
              // branch 4 applies the same rule to performers.
              if (fragment.trackedEventsList.isEmpty()) {
                      fragment.setContentState(5)
              } else {
                      fragment.setContentState(0)
              }
      }
      4 -> {
              val fragment = owner as TabbedPerformersFragment
              if (fragment.trackedPerformersList.isEmpty()) {
                      fragment.setContentState(5)
              } else {
                      fragment.setContentState(0)
              }
      }
      else -> (owner as TrackingDashboardFragment).onRefreshComplete()
    }
  }
}
