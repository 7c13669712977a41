/*
 * Declares no inject method of its own: all injection goes through the UI event fragment's
 * Injector, which it extends. Its factory comes from
 * EventHostActivityComponent.newEventFragmentComponentBuilder(). That factory needs four
 * caller-built modules: checkout, custom tabs, access code helper and host navigation.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.modules.EventCheckoutModule
import com.galrotro.android.dagger.modules.EventHostNavigationModule
import com.galrotro.android.dagger.modules.MapboxEventAccessCodeHelperModule
import com.galrotro.android.event.ui.MapboxUiEventFragment
import com.galrotro.event.di.EventCustomTabsModule

interface MapboxEventFragmentComponent : MapboxUiEventFragment.Injector {
    interface Factory {
        fun create(
            eventCheckoutModule: EventCheckoutModule,
            mapCustomTabsModule: EventCustomTabsModule,
            mapboxEventAccessCodeHelperModule: MapboxEventAccessCodeHelperModule,
            eventHostNavigationModule: EventHostNavigationModule
        ): MapboxEventFragmentComponent
    }
}
