/*
 * Connects a settings runtime helper to a view host in a fixed order. The view is first registered
 * as observer with the saved-state callbacks, then a lifecycle handler is attached, and last the
 * provided effects are bound to the lifecycle scope. Props emitted by the runtime are written into
 * the shared MutableState that the composable side reads. In preview mode none of this runs.
 */
package com.galrotro.android.settings.view

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.android.settings.presentation.SettingsMessage
import com.galrotro.android.settings.presentation.SettingsModel
import com.galrotro.android.settings.presentation.SettingsProps
import com.galrotro.android.settings.presentation.SettingsProvidedEffects
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import kotlinx.coroutines.CoroutineScope

// Wires the settings runtime to the view: props updates, lifecycle handling and provided effects.
public suspend fun CoroutineScope.bindSettingsPresentation(
    isPreview: Boolean,
    dependencies: PresentationRuntimeDependencies<OolongRuntimeHelper<SettingsMessage, SettingsModel, SettingsProps, Parcelable>>,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    onSaveInstanceState: (SettingsModel) -> Nothing?,
    initModel: (Parcelable?) -> SettingsModel,
    savedStateKey: String,
    lifecycleOwner: LifecycleOwner,
    lifecycleIsRemoving: () -> Boolean,
    providedEffects: SettingsProvidedEffects,
    props: MutableState<SettingsProps?>,
    providedEffectsHelper: ProvidedEffectsHelper<SettingsProvidedEffects>?
) {
    // Preview rendering skips all wiring, so props keeps whatever value the caller gave it.
    if (isPreview) return
    val runtimeHelper = dependencies.runtimeHelper
    // Gives the runtime the saved-state owner, the save and init callbacks, the key, and a
    // callback that copies each emitted props value into props.
    runtimeHelper.configureViewAsObserver(
        savedStateRegistryOwner,
        onSaveInstanceState,
        initModel,
        { newProps: SettingsProps -> props.value = newProps },
        savedStateKey
    )
    // The handler gets the same runtime helper plus the lifecycleIsRemoving check, so both calls
    // work on one runtime instance.
    lifecycleOwner.lifecycle.addObserver(OolongLifecycleHandler(dependencies.runtimeHelper, lifecycleIsRemoving))
    // Outside preview a null helper throws IllegalStateException; effects get lifecycleScope,
    // which is cancelled when the lifecycle is destroyed.
    checkNotNull(providedEffectsHelper).bind(providedEffects, lifecycleOwner.lifecycleScope)
}
