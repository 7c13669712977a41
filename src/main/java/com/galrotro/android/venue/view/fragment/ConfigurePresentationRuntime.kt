/*
 * Connects the venue presentation runtime to a screen, except in previews. The runtime helper gets
 * the saved-state owner, the save and init callbacks, the saved-state key, and a PropsStateSetter
 * that writes new Props into the Compose state. An OolongLifecycleHandler built on that same
 * helper is then registered with the lifecycle owner.
 */
package com.galrotro.android.venue.view.fragment

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.android.venue.presentation.Effect
import com.galrotro.android.venue.presentation.Event
import com.galrotro.android.venue.presentation.LocalSideEffect
import com.galrotro.android.venue.presentation.Model
import com.galrotro.android.venue.presentation.Props
import com.galrotro.android.venue.presentation.VenuePresentation
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.Transition

internal fun configurePresentationRuntime(
    isPreview: Boolean,
    dependencies: PresentationRuntimeDependencies<VenuePresentation, Model, Effect, Event, Props, LocalSideEffect>,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    onSaveInstanceState: (Model) -> Unit,
    initModel: (Model?) -> Transition<Model, Effect>,
    savedStateKey: String,
    lifecycleOwner: LifecycleOwner,
    lifecycleIsRemoving: () -> Boolean,
    props: MutableState<Props>,
) {
    // Previews configure nothing, so props keeps whatever value the caller gave it.
    if (isPreview) {
        return
    }

    with(dependencies) {
        runtimeHelper.configureViewAsObserver(
            savedStateRegistryOwner,
            onSaveInstanceState,
            initModel,
            PropsStateSetter(props = props),
            savedStateKey,
        )

        // The handler gets the lifecycleIsRemoving check as a function, so the check runs at call
        // time, not once here.
        lifecycleOwner.lifecycle.addObserver(
            OolongLifecycleHandler(
                runtimeHelper,
                lifecycleIsRemoving,
            ),
        )
    }
}
