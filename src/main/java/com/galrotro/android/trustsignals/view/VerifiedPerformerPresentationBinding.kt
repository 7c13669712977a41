package com.galrotro.android.trustsignals.view

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerProps
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

internal suspend fun bindVerifiedPerformerPresentation(
    isPreview: Boolean,
    dependencies: PresentationRuntimeDependencies,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    onSaveInstanceState: (Any?) -> Any?,
    initModel: (Any?) -> Unit,
    savedStateKey: String,
    lifecycleOwner: LifecycleOwner,
    lifecycleIsRemoving: () -> Boolean,
    providedEffects: VerifiedPerformerExplainerEffects,
    props: MutableState<VerifiedPerformerProps?>,
    providedEffectsHelper: ProvidedEffectsHelper?,
) {
    // Previews skip all runtime wiring, so no model observer, lifecycle handler or effects binding
    // exists there.
    if (!isPreview) {
        // Model changes flow into props, and saved state is stored under savedStateKey.
        dependencies.runtimeHelper.configureViewAsObserver(
            owner = savedStateRegistryOwner,
            onSaveInstanceState = onSaveInstanceState,
            initModel = initModel,
            onModelChanged = VerifiedPerformerPropsSetter(props = props),
            key = savedStateKey,
        )
        // The handler is given lifecycleIsRemoving so the runtime can tell a final removal apart
        // from a temporary stop.
        lifecycleOwner.lifecycle.addObserver(
            observer = OolongLifecycleHandler(
                runtimeHelper = dependencies.runtimeHelper,
                isRemoving = lifecycleIsRemoving,
            ),
        )
        // Outside previews the effects helper is required; null throws IllegalArgumentException.
        requireNotNull(providedEffectsHelper).bind(
            effects = providedEffects,
            lifecycleScope = lifecycleOwner.lifecycleScope,
        )
    }
}
