package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.ui.activities.DiscoveryActivity

interface DiscoveryActivityInstanceComponent {

    fun inject(activity: DiscoveryActivity)

    // The Facebook account update prompt is hosted by the discovery activity.
    fun facebookAccountUpdatePromptFragmentComponent(): FacebookAccountUpdatePromptFragmentComponent

    interface Factory {
        // Needs the activity itself, so a new instance component is created for each activity.
        fun create(activity: DiscoveryActivity): DiscoveryActivityInstanceComponent
    }
}
