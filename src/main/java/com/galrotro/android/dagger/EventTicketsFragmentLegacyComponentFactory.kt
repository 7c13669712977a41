/*
 * Creates legacy event-tickets fragment components. Each one receives the app-wide, activity and
 * day-of-event parent components this factory was built with, plus fresh modules.
 */
package com.galrotro.android.dagger

import com.galrotro.eventtickets.view.legacy.EventTicketsFragmentLegacyComponent
import com.galrotro.eventtickets.view.legacy.EventTicketsLegacyModule
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsMvpModule

/**
 * This class overrides the interface where the [EventTicketsFragmentLegacyComponent.Factory.create] takes no parameters
 *
 * @see [EventTicketsFragmentLegacyComponent.Factory]
 * @see [EventTicketsFragmentLegacyComponent]
 */
internal class `DaggerReleaseMainComponent$EventTicketsFragmentLegacyComponentFactory`(
    @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    @JvmField val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
    @JvmField val dayOfEventActivityComponentImpl: DaggerReleaseMainComponent.DayOfEventActivityComponentImpl
) : EventTicketsFragmentLegacyComponent.Factory {
    /**
     * Each call builds new EventTicketsMvpModule and EventTicketsLegacyModule instances, so no
     * module state carries over between components created by this factory. The parent references,
     * however, are shared by all of them.
     */
    override fun create(): EventTicketsFragmentLegacyComponent {
        return `DaggerReleaseMainComponent$EventTicketsFragmentLegacyComponentImpl`(
            releaseMainComponentImpl,
            activityComponentImpl,
            dayOfEventActivityComponentImpl,
            EventTicketsMvpModule(),
            EventTicketsLegacyModule()
        )
    }
}
