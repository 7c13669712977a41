/*
 * Injects EventRoutingFragment with the app-wide logger and with the extra handler owned by its
 * parent activity component. It keeps no bindings of its own; both values come from the two
 * components passed in.
 */
package com.galrotro.android.dagger

import com.galrotro.android.contract.Logger
import com.galrotro.android.event.dagger.EventRoutingFragmentComponent
import com.galrotro.android.event.navigation.EventRoutingExtraHandler
import com.galrotro.android.event.ui.EventRoutingFragment

/**
 * This class overrides the interface where [eventRoutingActivityComponentImpl] is pass through
 *
 * @see [EventRoutingFragmentComponent]
 */
internal class `DaggerReleaseMainComponent$EventRoutingFragmentComponentImpl`(
    @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    @JvmField val eventRoutingActivityComponentImpl: `DaggerReleaseMainComponent$EventRoutingActivityComponentImpl`
) : EventRoutingFragmentComponent {
    override fun inject(eventRoutingFragment: EventRoutingFragment) {
        eventRoutingFragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
        // Taken from the parent's memoized provider, so all fragments injected under one activity
        // component receive one shared handler built from that activity's intent.
        eventRoutingFragment.eventExtraHandler =
            eventRoutingActivityComponentImpl.provideEventRoutingExtraHandlerProvider.get() as EventRoutingExtraHandler
    }
}
