/*
 * Injects the tabbed tracking activity through its own inject method. Four inherited injectors
 * cover the tabbed tracking fragment and the events, performers and venues tabs, so the activity
 * and all its tabs share one component.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.injectors.TabbedEventsFragmentInjector
import com.galrotro.android.dagger.injectors.TabbedPerformersFragmentInjector
import com.galrotro.android.dagger.injectors.TabbedTrackingFragmentInjector
import com.galrotro.android.dagger.injectors.TabbedVenuesFragmentInjector
import com.galrotro.android.ui.activities.TabbedTrackingActivity

interface TabbedTrackingActivityComponent :
    TabbedTrackingFragmentInjector,
    TabbedEventsFragmentInjector,
    TabbedPerformersFragmentInjector,
    TabbedVenuesFragmentInjector {

    fun inject(activity: TabbedTrackingActivity)
}
