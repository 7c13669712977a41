/*
 * Connects the view to the presentation runtime. It registers the view with the runtime helper so
 * the model is saved and initialised through the given functions and each new Props is written
 * into props. It then adds a lifecycle handler built on the same helper. In preview mode it does
 * neither, so props keeps its starting value.
 */
package com.galrotro.android.glowupticketscarousel.view

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner

import com.galrotro.android.glowupticketscarousel.presentation.Message
import com.galrotro.android.glowupticketscarousel.presentation.Model
import com.galrotro.android.glowupticketscarousel.presentation.Props
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

public suspend fun presentationPropsEffect(
    isPreview: Boolean,
    dependencies: PresentationRuntimeDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>>,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    onSaveInstanceState: (Model) -> Nothing?,
    initModel: (Nothing?) -> Model,
    savedStateKey: String,
    lifecycleOwner: LifecycleOwner,
    lifecycleIsRemoving: () -> Boolean,
    props: MutableState<Props>,
    providedEffectsHelper: ProvidedEffectsHelper<*>,
) {
    // Previews don't run the presentation runtime.
    if (isPreview) {
        return
    }

    dependencies.runtimeHelper.configureViewAsObserver(
        savedStateRegistryOwner,
        onSaveInstanceState,
        // Nothing is saved, so the restored state is always null.
        { _ -> initModel(null) },
        { newProps -> props.value = newProps },
        savedStateKey,
    )

    // lifecycleIsRemoving is passed as a function, so the handler can check it when it needs the
    // answer rather than once at registration.
    lifecycleOwner.lifecycle.addObserver(
        OolongLifecycleHandler(
            dependencies.runtimeHelper,
            lifecycleIsRemoving,
        ),
    )
}
