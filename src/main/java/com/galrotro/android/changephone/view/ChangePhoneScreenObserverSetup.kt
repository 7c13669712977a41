/*
 * Wires the change-phone screen into the presentation runtime in a single configure call. It first
 * registers the view as an observer with the save and init callbacks and a ChangePhonePropsSetter,
 * so each rendered Props lands in the shared props state. It then attaches an
 * OolongLifecycleHandler that uses the same runtimeHelper and lifecycleIsRemoving check.
 */
package com.galrotro.android.changephone.view

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner

import com.galrotro.android.changephone.presentation.Model
import com.galrotro.android.changephone.presentation.Props
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

internal class ChangePhoneScreenObserverSetup(
    val dependencies: PresentationRuntimeDependencies,
    val savedStateRegistryOwner: SavedStateRegistryOwner,
    internal val onSaveInstanceState: (Model) -> Nothing?,
    internal val initModel: (Nothing?) -> Model,
    val lifecycleOwner: LifecycleOwner,
    val lifecycleIsRemoving: () -> Boolean,
    internal val props: MutableState<Props?>,
    val providedEffectsHelper: ProvidedEffectsHelper,
) {

    fun configure() {
        dependencies.runtimeHelper.configureViewAsObserver(
            savedStateRegistryOwner,
            onSaveInstanceState,
            initModel,
            ChangePhonePropsSetter(props),
        )

        // Each configure call adds a new handler instance, so calling configure twice leaves two
        // handlers on the lifecycle.
        lifecycleOwner.lifecycle.addObserver(
            OolongLifecycleHandler(
                dependencies.runtimeHelper,
                lifecycleIsRemoving,
            ),
        )
    }
}
