/*
 * Wires the two-factor verification runtime into an Android host, but only outside previews. It
 * first registers the view as the runtime's observer, with saved-state hooks and a props sink. It
 * then attaches a lifecycle handler and finally binds the provided effects to the owner's
 * lifecycle scope. Props sent by the runtime reach Compose through PropsStateSetter, which writes
 * them into the shared props state.
 */
package com.galrotro.twofactor.view.verification

import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.twofactor.presentation.verification.Message
import com.galrotro.twofactor.presentation.verification.Model
import com.galrotro.twofactor.presentation.verification.TwoFactorVerificationProvidedEffects
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.twofactor.presentation.verification.Props

@Suppress("LongParameterList")
internal fun bindPresentation(
    isPreview: Boolean,
    dependencies: PresentationRuntimeDependencies<OolongRuntimeHelper<Message, Model, Props, TwoFactorVerificationComposables.SavedState>>,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    onSaveInstanceState: (Model) -> TwoFactorVerificationComposables.SavedState?,
    initModel: (TwoFactorVerificationComposables.SavedState?) -> Model,
    savedStateKey: String,
    owner: LifecycleOwner,
    lifecycleIsRemoving: () -> Boolean,
    providedEffects: TwoFactorVerificationProvidedEffects,
    props: MutableState<Props?>,
    providedEffectsHelper: ProvidedEffectsHelper<TwoFactorVerificationProvidedEffects>?
) {
    // Previews render without the runtime wiring.
    if (isPreview) return

    // Passes the save and restore lambdas, savedStateKey, and a setter that writes each received
    // Props into the props state.
    dependencies.runtimeHelper.configureViewAsObserver(
        savedStateRegistryOwner,
        onSaveInstanceState,
        initModel,
        PropsStateSetter(props),
        savedStateKey
    )

    // The handler shares the same runtime helper and gets lifecycleIsRemoving as a function to
    // query later, not as a fixed value.
    owner.lifecycle.addObserver(OolongLifecycleHandler(dependencies.runtimeHelper, lifecycleIsRemoving))

    // Outside previews, a null providedEffectsHelper throws IllegalArgumentException here;
    // lifecycleScope is cancelled when the owner is destroyed.
    requireNotNull(providedEffectsHelper).bind(providedEffects, owner.lifecycleScope)
}
