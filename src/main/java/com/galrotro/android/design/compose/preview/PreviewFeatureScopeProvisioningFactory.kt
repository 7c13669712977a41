package com.galrotro.android.design.compose.preview

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.anvil.feature.FeatureComponent
import com.galrotro.anvil.feature.FeatureComponentProvider
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.core.OolongPresentation
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

object PreviewFeatureScopeProvisioningFactory {

    /**
     * No members are overridden, so the provider has only the interface's own defaults.
     */
    fun create(): FeatureComponentProvider = object : FeatureComponentProvider {}

    /**
     * Always return a map that recreates the dependency on demand
     */
    class JustInTimeComponentProviderMap :
        ImmutableMap<String, (Any?) -> FeatureComponent<*>> by persistentMapOf() {
        /**
         * Every key, present or not, gets a factory; the delegated map is empty, so size and
         * containsKey still report nothing stored. Each call ignores its argument and builds a
         * fresh component.
         */
        override operator fun get(key: String): (Any?) -> FeatureComponent<*> = {
            object : FeatureComponent<PresentationDependencies<*, *>> {
                override val dependencies = PresentationDependencies(
                    presentationRuntime = OolongRuntimeHelper<Any?, Any?>(
                        oolongPresentation = createPreviewRuntimeHelper(),
                        dispatcher = NoParallelismComputationDispatcher(),
                        mainDispatcher = MainDispatcher(),
                        ioDispatcher = IoDispatcher()
                    ),
                    providedEffectsHelper = PreviewProvidedEffectsHelper
                )
            }
        }
    }

    // Previews and snapshots never run the presentation loop
    private fun createPreviewRuntimeHelper(): OolongPresentation<Any?, Any?, Any?> =
        object : OolongPresentation<Any?, Any?, Any?> {
            // The getters throw on read, so even fetching the function, not just calling it, fails
            // with IllegalStateException.
            override val init: (context: Any?) -> Any?
                get() = error("Should not be called in a preview or snapshot")
            override val update: (oldModel: Any?, msg: Any?) -> Any?
                get() = error("Should not be called in a preview or snapshot")
            override val view: (model: Any?, context: Any?) -> Any?
                get() = error("Should not be called in a preview or snapshot")
        }
}
