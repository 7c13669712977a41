/*
 * Builds the event host component from a map data module and an extra-handler module made by the
 * caller. It is then the parent of two child factories, one for the event fragment and one for the
 * per-activity instance. Its own Factory comes from
 * EventFeatureComponentProvider.eventHostActivityComponentBuilder(), and it implements
 * ComponentScopeOwner, so it can be passed wherever that type is expected.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.modules.MapDataModule
import com.galrotro.android.dagger.modules.MapboxEventExtraHandlerModule
import com.galrotro.coroutines.core.ComponentScopeOwner

interface EventHostActivityComponent : ComponentScopeOwner {

    fun newEventFragmentComponentBuilder(): MapboxEventFragmentComponent.Factory
    fun newEventActivityInstanceComponentBuilder(): EventHostActivityInstanceComponent.Factory

    interface Factory {
        fun create(
            mapDataModule: MapDataModule,
            mapboxEventExtraHandlerModule: MapboxEventExtraHandlerModule
        ): EventHostActivityComponent
    }
}
