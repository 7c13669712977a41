/*
 * Creates event-routing activity components. Each one combines the app-wide and activity-level
 * parent components held here with the per-launch modules passed to create.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.modules.EventRoutingModule
import com.galrotro.android.dagger.modules.StartEventScreenModule
import com.galrotro.android.dagger.subcomponents.EventRoutingActivityComponent

/**
 * This class overrides the interface where the [Factory.create] method accepts 2 parameters:
 * [EventRoutingModule] and [StartEventScreenModule]
 *
 * @see [Factory]
 * @see [EventRoutingActivityComponent]
 */
internal class `DaggerReleaseMainComponent$EventRoutingActivityComponentFactory`(
    @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    @JvmField val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl
) : EventRoutingActivityComponent.Factory {
    /**
     * Returns a new component on each call without caching, so scoped bindings inside it live only
     * as long as the returned instance. The factory keeps no state beyond its two parent
     * references.
     */
    override fun create(
        eventRoutingModule: EventRoutingModule,
        startEventScreenModule: StartEventScreenModule
    ): EventRoutingActivityComponent {
        return `DaggerReleaseMainComponent$EventRoutingActivityComponentImpl`(
            releaseMainComponentImpl,
            activityComponentImpl,
            eventRoutingModule,
            startEventScreenModule
        )
    }
}
