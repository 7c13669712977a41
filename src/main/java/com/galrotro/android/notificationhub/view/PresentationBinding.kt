/*
 * Connects the screen to its presentation runtime outside preview. The runtime helper gets the
 * saved-state owner, key, initial-model factory and a PropsSetter that writes emitted props into
 * the Compose state. A lifecycle handler then observes the owner's lifecycle, and the provided
 * effects are bound to the lifecycle scope.
 */
package com.galrotro.android.notificationhub.view

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.android.notificationhub.presentation.Message
import com.galrotro.android.notificationhub.presentation.Model
import com.galrotro.android.notificationhub.presentation.Props
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

/**
 * Configure the screen's runtime helper as the observer for the presentation's props, add the
 * lifecycle handler, and bind the provided effects.
 *
 * Skipped in compose-preview mode.
 */
internal fun bindPresentation(
    isPreview: Boolean,
    dependencies: PresentationRuntimeDependencies,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    onSaveInstanceState: ((Model) -> Unit)?,
    initModel: ((Void?) -> Model)?,
    savedStateKey: String,
    lifecycleOwner: LifecycleOwner,
    lifecycleIsRemoving: (() -> Boolean)?,
    providedEffects: ScreenProvidedEffects,
    props: MutableState<Props?>,
    providedEffectsHelper: ProvidedEffectsHelper<Message, ScreenProvidedEffects, Unit?>?,
) {
    // In preview mode nothing is registered, so props keep whatever value the caller already set.
    if (!isPreview) {
        val runtimeHelper = dependencies.runtimeHelper
        val propsSetter = PropsSetter(props)

        runtimeHelper.configureViewAsObserver(
            savedStateRegistryOwner,
            onSaveInstanceState,
            initModel,
            propsSetter,
            savedStateKey,
        )
        lifecycleOwner.lifecycle.addObserver(
            OolongLifecycleHandler(
                dependencies.runtimeHelper,
                lifecycleIsRemoving,
            ),
        )

        // Outside preview a null helper throws IllegalStateException here. Preview callers may
        // pass null, since this line is never reached for them.
        checkNotNull(providedEffectsHelper).bind(
            providedEffects,
            lifecycleOwner.lifecycleScope,
        )
    }
}
