/*
 * Connects the event info window presentation runtime to a composable host. It registers the
 * runtime as a view observer that writes props into a Compose MutableState and attaches a
 * lifecycle handler. It then binds the provided effects to the owner's lifecycle coroutine scope.
 * Saved state passes through onSaveInstanceState and initModel, whose Void? types fit the
 * nullifier and mapper in this package.
 */
package com.galrotro.android.eventinfowindow.view

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowEffect
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowEvent
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowModel
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowProps
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowViewEvent
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

internal fun presentationPropsEffect(
    isPreview: Boolean,
    dependencies: PresentationRuntimeDependencies<EventInfoWindowProps,
        EventInfoWindowModel, EventInfoWindowEvent, EventInfoWindowEffect,
        EventInfoWindowViewEvent>,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    onSaveInstanceState: (EventInfoWindowModel) -> Void?,
    initModel: (Void?) -> EventInfoWindowModel,
    savedStateKey: String?,
    lifecycleOwner: LifecycleOwner,
    lifecycleIsRemoving: () -> Boolean,
    providedEffects: NullableEventInfoWindowPropsProvidedEffects,
    props: MutableState<EventInfoWindowProps?>,
    providedEffectsHelper: ProvidedEffectsHelper?
) {
    // Previews skip all of the wiring, so no observer, handler or effect binding exists there.
    if (isPreview) {
        return
    }

    val runtimeHelper = dependencies.runtimeHelper
    // Props that the runtime pushes land in the MutableState, so composables that read it
    // recompose.
    val setProps = PresentationPropsSetter(props = props)

    // Hands over the save and restore functions together with the setter; savedStateKey may be
    // null.
    runtimeHelper.configureViewAsObserver(
        savedStateRegistryOwner,
        onSaveInstanceState,
        initModel,
        setProps,
        savedStateKey
    )

    // The handler gets the same runtime helper plus the lifecycleIsRemoving check.
    lifecycleOwner.lifecycle.addObserver(
        OolongLifecycleHandler(
            dependencies.runtimeHelper,
            lifecycleIsRemoving
        )
    )

    // A null helper throws IllegalStateException here, after the observer and lifecycle handler
    // above are already registered.
    val helper = providedEffectsHelper ?: error("Required value was null.")

    val scope = lifecycleOwner.lifecycleScope
    // lifecycleScope is cancelled when the owner's lifecycle is destroyed, so the bound effects
    // cannot outlive it.
    helper.bind(providedEffects, scope)
}
