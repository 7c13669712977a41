/*
 * Builds a new day-of-event activity component on each call, passing along the root and activity
 * components and the caller's HelpCenterNavigatorModule. Each created component gets the module
 * instance supplied to that create call.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dayofevent.DayOfEventActivityComponent
import com.galrotro.android.dayofevent.HelpCenterNavigatorModule

  internal class DayOfEventActivityComponentFactory(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
  ) : DayOfEventActivityComponent.Factory {
    override fun create(module: HelpCenterNavigatorModule): DayOfEventActivityComponent =
        DaggerReleaseMainComponent.DayOfEventActivityComponentImpl(releaseMainComponentImpl, activityComponentImpl, module)
  }
