/*
 * Injects the tracking dashboard activity and, via TrackingFragmentInjector, its fragment from the
 * same component.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.injectors.TrackingFragmentInjector
import com.galrotro.android.ui.activities.TrackingDashboardActivity

interface TrackingActivityComponent : TrackingFragmentInjector {
    fun inject(activity: TrackingDashboardActivity)
}
