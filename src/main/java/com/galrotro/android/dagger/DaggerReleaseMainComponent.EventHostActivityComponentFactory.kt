/*
 * Creates event-host activity components. The caller supplies the map-data and extra-handler
 * modules, while the promotions, listings-filters and Mapbox activity modules are made new on each
 * create call.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.modules.MapDataModule
import com.galrotro.android.dagger.modules.MapboxEventActivityModule
import com.galrotro.android.dagger.modules.MapboxEventExtraHandlerModule
import com.galrotro.android.dagger.subcomponents.EventHostActivityComponent
import com.galrotro.android.event.bundles.ListingsFiltersModule
import com.galrotro.event.di.EventPromotionsModule

  internal class EventHostActivityComponentFactory(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
  ) : EventHostActivityComponent.Factory {
    /**
     * Arguments are positional, so the module order here must match the component's constructor.
     */
    override fun create(
      mapDataModule: MapDataModule,
      mapboxEventExtraHandlerModule: MapboxEventExtraHandlerModule,
    ): EventHostActivityComponent = EventHostActivityComponentImpl(releaseMainComponentImpl,
        activityComponentImpl, EventPromotionsModule(), ListingsFiltersModule(), mapDataModule,
        MapboxEventActivityModule(), mapboxEventExtraHandlerModule)
  }
