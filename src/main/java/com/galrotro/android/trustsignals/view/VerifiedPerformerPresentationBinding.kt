/*
 * Connects the verified-performer runtime to an Android screen. It registers the view as the
 * runtime's observer with save and restore hooks, attaches a lifecycle handler, and binds the
 * provided effects to the lifecycle scope, in that order.
 */
package com.galrotro.android.trustsignals.view

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerMessage
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerModel
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerProps
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerProvidedEffects
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

internal suspend fun bindVerifiedPerformerPresentation(
    isPreview: Boolean,
    dependencies: PresentationRuntimeDependencies<OolongRuntimeHelper<VerifiedPerformerMessage, VerifiedPerformerModel, VerifiedPerformerProps, Parcelable>>,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    onSaveInstanceState: (VerifiedPerformerModel) -> Parcelable?,
    initModel: (Parcelable?) -> VerifiedPerformerModel,
    savedStateKey: String,
    lifecycleOwner: LifecycleOwner,
    lifecycleIsRemoving: () -> Boolean,
    providedEffects: VerifiedPerformerExplainerEffects,
    props: MutableState<VerifiedPerformerProps?>,
    providedEffectsHelper: ProvidedEffectsHelper<VerifiedPerformerProvidedEffects>?,
) {
    // In preview nothing is bound, so the props state keeps whatever value it already holds and
    // providedEffectsHelper may be null.
    if (!isPreview) {
        // Each rendered props value is written into the shared props state through
        // VerifiedPerformerPropsSetter, so composables reading that state recompose.
        dependencies.runtimeHelper.configureViewAsObserver(
            owner = savedStateRegistryOwner,
            saveState = onSaveInstanceState,
            initialModel = initModel,
            render = VerifiedPerformerPropsSetter(props = props),
            key = savedStateKey,
        )
        // isFinishing is passed as a lambda, so its value is read each time the handler asks
        // rather than fixed at bind time.
        lifecycleOwner.lifecycle.addObserver(
            observer = OolongLifecycleHandler(
                viewHost = dependencies.runtimeHelper,
                isFinishing = lifecycleIsRemoving,
            ),
        )
        // Outside preview the helper must be present. A null here throws IllegalArgumentException
        // after the observer and lifecycle handler are already registered.
        requireNotNull(providedEffectsHelper).bind(
            effects = providedEffects,
            scope = lifecycleOwner.lifecycleScope,
        )
    }
}
