/*
 * Creates a new DiscoveryActivityComponentImpl on each create call, wiring it to the root
 * component and the activity component that own this factory.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.DiscoveryActivityComponent

  internal class DiscoveryActivityComponentFactory(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
  ) : DiscoveryActivityComponent.Factory {
    override fun create(): DiscoveryActivityComponent = DiscoveryActivityComponentImpl(releaseMainComponentImpl,
        activityComponentImpl)
  }
