package com.galrotro.android.design.compose.preview

import com.galrotro.android.compose.view.core.PresentationDependencies
import android.os.Parcelable
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.compose.DependencyProvider
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.effects.ProvidedEffects
import oolong.Dispatch
import oolong.Effect
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

object PreviewFeatureScopeProvisioningFactory {

    fun create(): FeatureComponentProvider = object : FeatureComponentProvider {}

    /**
     * Always return a map that recreates the dependency on demand
     */
    class JustInTimeComponentProviderMap :
        ImmutableMap<String, DependencyProvider> by persistentMapOf<String, DependencyProvider>() {
        /**
         * The key is ignored. Each call returns a new lambda, and each call of that lambda builds
         * a new component and new dispatchers, so nothing is cached or shared between lookups.
         */
        override operator fun get(key: String): DependencyProvider = {
            object : FeatureComponent<PresentationDependencies<*, *>> {
                override val dependencies = PresentationDependencies<OolongRuntimeHelper<*, *, *, *>, ProvidedEffects>(
                    runtimeHelper = OolongRuntimeHelper<Any, Any, Any, Parcelable>(
                        presentation = createPreviewRuntimeHelper(),
                        runtimeContext = NoParallelismComputationDispatcher(),
                        renderContext = MainDispatcher(),
                        effectContext = IoDispatcher()
                    ),
                    providedEffectsHelper = PreviewProvidedEffectsHelper
                )
            }
        }
    }

    // Previews and snapshots never run the presentation loop
    private fun createPreviewRuntimeHelper(): OolongPresentation<Any, Any, Any> =
        object : OolongPresentation<Any, Any, Any> {
            // The error sits in the getter, so even reading init, update or view throws
            // IllegalStateException, not only invoking them.
            override val init: (Any) -> Effect<Any>
                get() = error("Should not be called in a preview or snapshot")
            override val update: (Any, Any) -> Pair<Any, Effect<Any>>
                get() = error("Should not be called in a preview or snapshot")
            override val view: (Any, Dispatch<Any>) -> Any
                get() = error("Should not be called in a preview or snapshot")
        }
}
