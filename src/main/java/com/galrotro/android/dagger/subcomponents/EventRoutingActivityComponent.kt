/*
 * Builds the routing component from an EventRoutingModule and a StartEventScreenModule, reached
 * through EventFeatureComponentProvider.eventRoutingActivityComponentBuilder(). The component
 * injects EventRoutingActivity and creates the fragment's component.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.modules.EventRoutingModule
import com.galrotro.android.dagger.modules.StartEventScreenModule
import com.galrotro.android.event.EventRoutingActivity
import com.galrotro.android.event.dagger.EventRoutingFragmentComponent

interface EventRoutingActivityComponent {

    fun inject(activity: EventRoutingActivity)

    /**
     * Takes no arguments, unlike the factories here, so nothing extra is supplied when the
     * fragment component is made.
     */
    fun newEventRoutingFragmentComponent(): EventRoutingFragmentComponent

    interface Factory {
        fun create(
            eventRoutingModule: EventRoutingModule,
            startEventScreenModule: StartEventScreenModule
        ): EventRoutingActivityComponent
    }
}
