package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.ui.activities.DiscoveryActivity

interface DiscoveryActivityInstanceComponent {

    fun inject(activity: DiscoveryActivity)

    interface Factory {
        // Needs the activity itself, so a new instance component is created for each activity.
        fun create(activity: DiscoveryActivity): DiscoveryActivityInstanceComponent
    }
}
