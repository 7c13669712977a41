/*
 * Wires the transfer summary runtime helper to a screen, except in preview mode. It first
 * registers the view as an observer, passing the save and restore functions, the saved-state key
 * and a setter that writes each props value into the shared props state. It then adds a lifecycle
 * handler built on the same helper, and last binds the provided effects to the owner's lifecycle
 * scope.
 */
package com.galrotro.android.transfers.view.compose.summary

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryProps
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryProvidedEffects
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

internal suspend fun <Message : Any, Model : Any, SavedState : Parcelable> TransferSummaryPresentationPropsEffect(
    isPreview: Boolean,
    presentationRuntimeDependencies: PresentationRuntimeDependencies<OolongRuntimeHelper<Message, Model, TransferSummaryProps, SavedState>>,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    onSaveInstanceState: (Model) -> SavedState?,
    initModel: (SavedState?) -> Model,
    savedStateKey: String,
    lifecycleOwner: LifecycleOwner,
    lifecycleIsRemoving: () -> Boolean,
    providedEffects: TransferSummaryProvidedEffectsImpl,
    props: MutableState<TransferSummaryProps>,
    providedEffectsHelper: ProvidedEffectsHelper<TransferSummaryProvidedEffects>?,
) {
    // In preview nothing is registered, so props keeps the value it already holds and no effects
    // are bound.
    if (isPreview) return

    presentationRuntimeDependencies.runtimeHelper.configureViewAsObserver(
        savedStateRegistryOwner,
        onSaveInstanceState,
        initModel,
        transferSummaryPropsSetter(props),
        savedStateKey,
    )

    // The handler gets the same runtime helper plus lifecycleIsRemoving, and stays on the owner's
    // lifecycle after this function returns.
    lifecycleOwner.lifecycle.addObserver(
        OolongLifecycleHandler(presentationRuntimeDependencies.runtimeHelper, lifecycleIsRemoving)
    )

    // A null helper throws IllegalArgumentException here, after the observer and lifecycle handler
    // above are already in place, so no effects are bound.
    val requiredEffectsHelper = requireNotNull(providedEffectsHelper)

    // Bind effects
    val effectScope = lifecycleOwner.lifecycleScope
    // Work launched through this binding runs in lifecycleScope, which is cancelled when the
    // lifecycle is destroyed.
    requiredEffectsHelper.bind(providedEffects, effectScope)
}
