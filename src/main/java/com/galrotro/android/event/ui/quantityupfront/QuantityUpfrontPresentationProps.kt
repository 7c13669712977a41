/*
 * Connects a quantity-upfront presentation to Android saved state and lifecycle when invoked
 * outside preview mode. Invoking it registers the view as an observer through the runtime helper,
 * with a callback that targets the Compose props state. It then adds a lifecycle observer built
 * from the same runtime helper. Last, it binds the provided effects to the lifecycle owner's
 * coroutine scope.
 */
package com.galrotro.android.event.ui.quantityupfront

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner

import com.galrotro.event.presentation.quantityupfront.QuantityUpfrontProvidedEffects
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

class QuantityUpfrontPresentationProps(
    private val isPreview: Boolean,
    private val dependencies: PresentationRuntimeDependencies,
    private val savedStateRegistryOwner: SavedStateRegistryOwner,
    private val onSaveInstanceState: (Any?) -> Bundle?,
    private val initModel: (Bundle?) -> Unit,
    private val savedStateKey: String,
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleIsRemoving: () -> Boolean,
    private val providedEffects: QuantityUpfrontProvidedEffects,
    private val props: MutableState<QuantityUpfrontPresentationInput>,
    private val providedEffectsHelper: ProvidedEffectsHelper?
) {

    operator fun invoke() {
        // In preview mode nothing is registered, so there is no runtime observer, lifecycle
        // handler or effect binding.
        if (!isPreview) {
            dependencies.runtimeHelper.configureViewAsObserver(
                savedStateRegistryOwner,
                onSaveInstanceState,
                initModel,
                QuantityUpfrontPresentationPropsCallback(props,),
                savedStateKey
            )

            lifecycleOwner.lifecycle.addObserver(
                OolongLifecycleHandler(
                    dependencies.runtimeHelper,
                    lifecycleIsRemoving
                )
            )

            // Throws IllegalStateException outside preview when providedEffectsHelper is null;
            // bound effects run in lifecycleScope, which is cancelled when the lifecycle is
            // destroyed.
            checkNotNull(providedEffectsHelper).bind(
                providedEffects,
                lifecycleOwner.lifecycleScope
            )
        }
    }
}
