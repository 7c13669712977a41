package com.galrotro.twofactor.view.verification

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.twofactor.presentation.verification.Props

@Suppress("LongParameterList")
private fun bindPresentation(
    isPreview: Boolean,
    dependencies: PresentationRuntimeDependencies,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    onSaveInstanceState: (Any?) -> Any?,
    initModel: (Any?) -> Unit,
    savedStateKey: String,
    owner: LifecycleOwner,
    lifecycleIsRemoving: () -> Any?,
    providedEffects: ScreenEffects,
    props: MutableState<Props>,
    providedEffectsHelper: ProvidedEffectsHelper?
) {
    // Previews render without the runtime wiring.
    if (isPreview) return

    // Hooks the saved-state registry and props updates to the runtime; new props arrive through
    // PropsStateSetter.
    dependencies.runtimeHelper.configureViewAsObserver(
        savedStateRegistryOwner,
        onSaveInstanceState,
        initModel,
        PropsStateSetter(props),
        savedStateKey
    )

    // Forwards the owner's lifecycle events to the same runtime helper.
    owner.lifecycle.addObserver(OolongLifecycleHandler(dependencies.runtimeHelper, lifecycleIsRemoving))

    // Outside previews a helper is required; null throws IllegalArgumentException. Effects are
    // bound to lifecycleScope, which is cancelled when the owner is destroyed.
    requireNotNull(providedEffectsHelper).bind(providedEffects, owner.lifecycleScope)
}
