/*
 * Activity-scoped Dagger subcomponent for the event host, built from the map data and extra
 * handler modules. It creates child builders for the per-instance activity component and for the
 * map fragment component.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.modules.MapDataModule
import com.galrotro.android.dagger.modules.MapboxEventExtraHandlerModule
import com.galrotro.dagger.scope.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [MapDataModule::class, MapboxEventExtraHandlerModule::class])
interface HybridEventHostActivityComponent {
  fun newHybridEventActivityInstanceComponentBuilder(): HybridEventHostActivityInstanceComponent.Builder
  fun newHybridEventFragmentComponentBuilder(): HybridMapboxEventFragmentComponent.Builder

  @Subcomponent.Builder
  interface Builder {
    /**
     * The setter is named eventActivityExtraHandlerModule, but it takes the
     * MapboxEventExtraHandlerModule listed in the modules.
     */
    fun eventActivityExtraHandlerModule(module: MapboxEventExtraHandlerModule): Builder

    fun mapDataModule(module: MapDataModule): Builder

    fun build(): HybridEventHostActivityComponent
  }
}
