/*
 * Builds the GA event component from two caller-built modules, using the factory from
 * EventFeatureComponentProvider.gaEventActivityBuilder(). From there it supplies the factory for
 * the per-activity instance component. By implementing PresalesBottomSheetComponentFactory, it
 * also supplies the presales bottom sheet component.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.modules.GAEventActivityModule
import com.galrotro.android.dagger.modules.GAEventExtraHandlerModule
import com.galrotro.android.event.dagger.PresalesBottomSheetComponent
import com.galrotro.android.event.presales.PresalesBottomSheetComponentFactory
import com.galrotro.coroutines.core.ComponentScopeOwner

interface GAEventActivityComponent : ComponentScopeOwner, PresalesBottomSheetComponentFactory {

    fun gaEventActivityInstanceComponentBuilder(): GAEventActivityInstanceComponent.Factory

    /**
     * Overrides the inherited factory method, so code holding only a
     * PresalesBottomSheetComponentFactory gets its component from this object.
     */
    override fun newPresalesComponent(): PresalesBottomSheetComponent

    interface Factory {
        fun create(
            gaEventActivityModule: GAEventActivityModule,
            gaEventExtraHandlerModule: GAEventExtraHandlerModule
        ): GAEventActivityComponent
    }
}
