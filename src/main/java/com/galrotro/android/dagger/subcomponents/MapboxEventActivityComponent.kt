/*
 * Defines an activity-scoped Dagger subcomponent assembled from a map data module and an
 * extra-handler module. It creates the presales bottom sheet component and the builder for the
 * narrower per-instance subcomponent, which inherit this component's bindings.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.modules.MapDataModule
import com.galrotro.android.dagger.modules.MapboxEventExtraHandlerModule
import com.galrotro.android.event.PresalesBottomSheetComponent
import com.galrotro.dagger.scope.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [MapDataModule::class, MapboxEventExtraHandlerModule::class])
public interface MapboxEventActivityComponent {

    /**
     * Each setter returns the builder so the two module instances can be chained before build is
     * called.
     */
    @Subcomponent.Builder
    public interface Builder {
        public fun mapDataModule(mapDataModule: MapDataModule): Builder
        public fun eventActivityExtraHandlerModule(eventActivityExtraHandlerModule: MapboxEventExtraHandlerModule): Builder

        public fun build(): MapboxEventActivityComponent
    }

    public fun newPresalesComponent(): PresalesBottomSheetComponent
    /**
     * Instance components built from this builder can use every activity-scoped binding from this
     * component.
     */
    public fun mapboxEventActivityInstanceComponentBuilder(): MapboxEventActivityInstanceComponent.Builder
}
