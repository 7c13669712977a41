/*
 * Wires the presentation runtime to a Compose screen, unless it is running as a preview. bind
 * first registers the view as an observer of the runtime helper, so that each render writes new
 * props into the shared MutableState. It then attaches a lifecycle handler that follows the owner
 * and learns through lifecycleIsRemoving when the screen is going away. Last, it binds the
 * provided effects to the owner's lifecycle scope.
 */
package com.galrotro.android.trustsignals.view

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroMessage
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroModel
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroProps
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroProvidedEffects
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

internal class PresentationPropsBinder(
    private val isPreview: Boolean,
    private val dependencies: PresentationRuntimeDependencies<OolongRuntimeHelper<VerifiedByGalroTroMessage, VerifiedByGalroTroModel, VerifiedByGalroTroProps, Parcelable>>,
    private val savedStateRegistryOwner: SavedStateRegistryOwner,
    private val onSaveInstanceState: (VerifiedByGalroTroModel) -> Parcelable?,
    private val initModel: (Parcelable?) -> VerifiedByGalroTroModel,
    private val savedStateKey: String,
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleIsRemoving: () -> Boolean,
    private val providedEffects: BottomSheetProvidedEffects,
    private val props: MutableState<VerifiedByGalroTroProps?>,
    private val providedEffectsHelper: ProvidedEffectsHelper<VerifiedByGalroTroProvidedEffects>?,
) {
    fun bind() {
        // Previews skip all wiring and leave props untouched.
        if (isPreview) return

        // render stores each new props value in props, which recomposes any reader of that state.
        dependencies.runtimeHelper.configureViewAsObserver(
            owner = savedStateRegistryOwner,
            saveState = onSaveInstanceState,
            initialModel = initModel,
            render = { newProps -> props.value = newProps },
            key = savedStateKey,
        )

        lifecycleOwner.lifecycle.addObserver(
            OolongLifecycleHandler(
                viewHost = dependencies.runtimeHelper,
                isFinishing = lifecycleIsRemoving,
            )
        )

        // Throws IllegalArgumentException when providedEffectsHelper is null, after the observer
        // and the lifecycle handler have already been registered.
        requireNotNull(providedEffectsHelper)
            .bind(effects = providedEffects, scope = lifecycleOwner.lifecycleScope)
    }
}
