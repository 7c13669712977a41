/*
 * Creates a DiscoveryActivityInstanceComponentImpl tied to the root, activity and
 * discovery-activity components that own this factory.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.DiscoveryActivityInstanceComponent
import com.galrotro.android.ui.activities.DiscoveryActivity

  internal class DiscoveryActivityInstanceComponentFactory(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
    val discoveryActivityComponentImpl: DiscoveryActivityComponentImpl,
  ) : DiscoveryActivityInstanceComponent.Factory {
    /**
     * Each call returns a new instance component; the three parent components are passed in the
     * order its constructor declares them.
     */
    override fun create(discoveryActivity: DiscoveryActivity): DiscoveryActivityInstanceComponent =
        DiscoveryActivityInstanceComponentImpl(releaseMainComponentImpl, activityComponentImpl,
        discoveryActivityComponentImpl)
  }
