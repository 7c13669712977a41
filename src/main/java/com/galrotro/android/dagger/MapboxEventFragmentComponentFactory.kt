/*
 * Creates a MapboxEventFragmentComponentImpl by combining the three parent components it holds
 * with the four modules given to create. Each create call builds a new component instance, and the
 * factory keeps no other state.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.modules.EventCheckoutModule
import com.galrotro.android.dagger.modules.EventHostNavigationModule
import com.galrotro.android.dagger.modules.MapboxEventAccessCodeHelperModule
import com.galrotro.android.dagger.subcomponents.MapboxEventFragmentComponent
import com.galrotro.event.di.EventCustomTabsModule

/** [MapboxEventFragmentComponent.Factory] */
internal class `DaggerReleaseMainComponent$MapboxEventFragmentComponentFactory`(
    @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    @JvmField val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
    @JvmField val eventHostActivityComponentImpl: EventHostActivityComponentImpl
) : MapboxEventFragmentComponent.Factory {
    override fun create(
        eventCheckoutModule: EventCheckoutModule,
        eventCustomTabsModule: EventCustomTabsModule,
        mapboxEventAccessCodeHelperModule: MapboxEventAccessCodeHelperModule,
        eventHostNavigationModule: EventHostNavigationModule
    ): MapboxEventFragmentComponent {
        // The constructor takes the modules in a different order from create:
        // eventHostNavigationModule comes before mapboxEventAccessCodeHelperModule, so the
        // positions here follow the constructor and not this method's parameter list.
        return DaggerReleaseMainComponent.MapboxEventFragmentComponentImpl(
            releaseMainComponentImpl,
            activityComponentImpl,
            eventHostActivityComponentImpl,
            eventCheckoutModule,
            eventCustomTabsModule,
            eventHostNavigationModule,
            mapboxEventAccessCodeHelperModule
        )
    }
}
