/*
 * Connects the browse list view to its own presentation runtime, using the list's Message, Model
 * and Props types. It configures the view as an observer with saved-state callbacks and a props
 * setter, then registers a lifecycle handler over the same runtime helper, then binds effects to
 * the owner's lifecycleScope when effects are given. Preview mode skips every step.
 */
package com.galrotro.android.browse.view

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.android.browse.presentation.list.BrowseListProvidedEffects
import com.galrotro.android.browse.presentation.list.Model
import com.galrotro.android.browse.presentation.list.Props
import com.galrotro.android.browse.presentation.list.Message
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

fun bindBrowseList(
    isPreview: Boolean,
    componentDependencies: PresentationRuntimeDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>>,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    onSaveInstanceState: (Model) -> Parcelable?,
    initResolvedModel: (Parcelable?) -> Model,
    savedStateViewModelKey: String,
    lifecycleOwner: LifecycleOwner,
    removing: () -> Boolean,
    effects: BrowseListProvidedEffects?,
    props: MutableState<Props>,
    providedEffectsHelper: ProvidedEffectsHelper<BrowseListProvidedEffects>?
) {
    // Previews get no runtime wiring at all, so props must already hold something displayable.
    if (isPreview) return

    val runtimeDependencies = componentDependencies.runtimeHelper
    // BrowseListPropsSetter is the only route from runtime props into the MutableState read by the
    // UI.
    runtimeDependencies.configureViewAsObserver(
        savedStateRegistryOwner,
        onSaveInstanceState,
        initResolvedModel,
        BrowseListPropsSetter(props),
        savedStateViewModelKey
    )

    lifecycleOwner.lifecycle.addObserver(
        OolongLifecycleHandler(
            componentDependencies.runtimeHelper,
            removing
        )
    )

    if (effects != null) {
        // A non-null effects argument requires a non-null helper; otherwise checkNotNull throws
        // IllegalStateException and no effects are bound.
        checkNotNull(providedEffectsHelper)
        providedEffectsHelper.bind(effects, lifecycleOwner.lifecycleScope)
    }
}
