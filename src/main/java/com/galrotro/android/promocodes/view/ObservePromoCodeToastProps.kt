/*
 * Connects the promo code toast view to the presentation runtime so that each new props value
 * lands in a Compose state, except in preview. It first registers the view as an observer with
 * saved state handling, then attaches a lifecycle handler. Both steps share
 * dependencies.runtimeHelper.
 */
package com.galrotro.android.promocodes.view

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.android.promocodes.presentation.PromoCodeToastProps
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

private suspend fun observePromoCodeToastProps(
    isPreview: Boolean,
    dependencies: PresentationRuntimeDependencies,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    onSaveInstanceState: (Any?) -> Any?,
    initModel: (Any?) -> Any?,
    savedStateKey: String,
    lifecycleOwner: LifecycleOwner,
    lifecycleIsRemoving: () -> Boolean,
    props: MutableState<PromoCodeToastProps?>,
    providedEffectsHelper: ProvidedEffectsHelper
) {
    // Preview returns before any registration, so props keep whatever value they already hold.
    if (isPreview) return

    // Each props emission is written into the MutableState through PromoCodeToastPropsSetter, so
    // composables reading props recompose.
    dependencies.runtimeHelper.configureViewAsObserver(
        savedStateRegistryOwner = savedStateRegistryOwner,
        onSaveInstanceState = onSaveInstanceState,
        initModel = initModel,
        onPropsChanged = PromoCodeToastPropsSetter(props = props),
        savedStateKey = savedStateKey,
    )

    lifecycleOwner.lifecycle.addObserver(
        OolongLifecycleHandler(
            runtimeHelper = dependencies.runtimeHelper,
            lifecycleIsRemoving = lifecycleIsRemoving
        )
    )
}
